/*
 * Turns an error into a non-cancelable dialog whose action navigates up out of the collage screen.
 */
package app.collage.observe

import app.dialog2.ConfirmDialogFragment
import app.error.NoLayoutException
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment
import editor.callbacks.FragmentNav

class ErrorHandler(
    private val fragment: CollageFragment
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // NoLayoutException gets its own message; any other throwable shows the generic
        // unknown-error text.
        val message = when (error) {
            is NoLayoutException -> R.string.error_no_layout_for_collage
            else -> R.string.unknown_error_occurred
        }
        ConfirmDialogFragment.Builder(fragment.requireContext()).apply {
            setTitle(R.string.error_title)
            setMessage(message)
            // With no cancel button and no cancel on back, the action that navigates up is the
            // dialog's way out.
            cancelable = false
            cancelVisible = false
            listener = object : ConfirmDialogFragment.Listener() {
                override fun onAction() { FragmentNav.navigateUp(fragment) }
            }
        }.build().showIfNotShown(fragment.childFragmentManager)
    }
}
