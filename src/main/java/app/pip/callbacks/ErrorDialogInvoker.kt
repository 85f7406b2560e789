/*
 * Shows a confirm dialog with a fixed error title and message for any Throwable. Dismissal is
 * disabled and cancel is hidden, so the only way out is the action that navigates back.
 */
package app.pip.callbacks

import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment
import app.dialog2.ConfirmDialogFragment

class ErrorDialogInvoker(private val fragment: PipFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val builder = ConfirmDialogFragment.Builder(fragment.requireContext())
        builder.setTitle(R.string.error_title)
        builder.setMessage(R.string.unknown_error_occurred)
        builder.cancelable = false
        builder.cancelVisible = false
        builder.listener = ErrorDialogDismissAction(fragment)
        builder.build()
            .showIfNotShown(fragment.childFragmentManager)
    }
}
