/*
 * After a successful purchase, clears the dialog's notify-on-dismiss flag and shows a long success
 * toast. It then confirms through the dialog callback if one is set and dismisses the dialog.
 */
package premium

import android.widget.Toast
import billing2.PurchaseInfo
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.premium.PremiumDialog

/**
 * Lambda for handling successful purchase.
 */
class PurchaseSuccessHandler(private val dialog: PremiumDialog) : (PurchaseInfo) -> Unit {
    override fun invoke(purchaseInfo: PurchaseInfo) {
        dialog.notifyOnDismiss = false
        Toast.makeText(dialog.requireContext(), R.string.purchase_success, Toast.LENGTH_LONG).show()
        dialog.callback?.onConfirm()
        dialog.dismiss()
    }
}
