/*
 * Dialog listener that navigates back from the free-style fragment when the dialog's action is
 * taken, as wired by ErrorDialogHandler.
 */
package app.freestyle

import app.dialog2.ConfirmDialogFragment
import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleFragment
import editor.callbacks.FragmentNav

class ErrorDialogCallback(private val fragment: FreeStyleFragment) : ConfirmDialogFragment.Listener() {
    override fun onAction() {
        FragmentNav.navigateBack(fragment)
    }
}
