/*
 * Dialog listener whose confirm action navigates the fragment back, leaving the screen after an
 * error.
 */
package app.pip.callbacks

import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment
import app.dialog2.ConfirmDialogFragment

class ErrorDialogDismissAction(private val fragment: PipFragment) : ConfirmDialogFragment.Listener() {
    override fun onAction() {
        fragment.navigateBack()
    }
}
