/*
 * Shows a PremiumDialog through the given FragmentManager and wires its listener so that
 * dismissing the dialog calls the caller's onDismiss.
 */
package app.ads5

import androidx.fragment.app.FragmentManager
import app.sheet.DialogPresenter
import com.allelix.foto.collagemaker.ui.feature.premium.PremiumDialog

class PremiumDialogPresenter : DialogPresenter {
    override fun showDialog(fragmentManager: FragmentManager, onDismiss: () -> Unit) {
        PremiumDialog().apply {
            this.callback = PremiumDismissListener(onDismiss)
        }.showIfNotShown(fragmentManager)
    }

    class PremiumDismissListener(private val onDismiss: () -> Unit) : PremiumDialog.Listener {
        /**
         * Confirming does nothing here, so only a dismissal reaches the caller.
         */
        override fun onConfirm() {}
        override fun onDismiss() {
            onDismiss.invoke()
        }
    }
}
