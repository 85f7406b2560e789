package app.ads5

import androidx.fragment.app.w_2
import app.sheet.DialogPresenter
import com.allelix.foto.collagemaker.ui.feature.premium.PremiumDialog

class PremiumDialogPresenter : DialogPresenter {
    override fun showDialog(fragmentManager: w_2, onDismiss: () -> Unit) {
        PremiumDialog().apply {
            // Only dismissal reaches onDismiss, because confirming the dialog triggers no callback
            // here.
            this.callback = PremiumDismissListener(onDismiss)
        }.showIfNotShown(fragmentManager)
    }

    class PremiumDismissListener(private val onDismiss: () -> Unit) : PremiumDialog.Listener {
        override fun onConfirm() {}
        override fun onDismiss() {
            onDismiss.invoke()
        }
    }
}
