/*
 * Turns any error into a generic error dialog and leaves out the throwable's own message. The
 * dialog's only exit is its action, which navigates back through ErrorDialogCallback.
 */
package app.freestyle

import app.dialog2.ConfirmDialogFragment
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleFragment

class ErrorDialogHandler(private val fragment: FreeStyleFragment) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val builder = ConfirmDialogFragment.Builder(fragment.requireContext())
        builder.setTitle(R.string.error_title)
        builder.setMessage(R.string.unknown_error_occurred)
        // With cancel disabled and the cancel button hidden, the dialog can only be left through
        // the listener's action.
        builder.cancelable = false
        builder.cancelVisible = false
        builder.listener = ErrorDialogCallback(fragment)
        builder.build()
            .showIfNotShown(fragment.childFragmentManager)
    }
}
