package premium

import android.app.Activity
import android.view.View
import app.adapter.click.PurchaseItem
import app.billing.BillingManager
import billing.PremiumBilling
import com.allelix.foto.collagemaker.ui.feature.premium.PremiumDialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams

/**
 * The premium dialog's Start button (case 6 of app.click.listener.ActionClickListener, through the
 * public Play Billing API): buys the option selected in the dialog's list (the first when none is
 * selected). Only a [PurchaseItem]
 * launches anything; an option already owned is not bought again. A flow that cannot be started
 * (no product details cached for the id, no billing client, a result other than OK) is reported in
 * [BillingManager.lastError]; the outcome of a started flow reaches the billing client's purchase
 * listener, so nothing here unlocks premium.
 */
class PremiumPurchaseClickListener(private val dialog: PremiumDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val selectedItem = dialog.adapter.getSelectedItems().firstOrNull() ?: dialog.adapter.items.firstOrNull() ?: return
        if (selectedItem !is PurchaseItem) return
        val productId = selectedItem.details.sku
        if (PremiumBilling.iapHelper.isPurchased(productId)) return
        if (!launchPurchase(dialog.requireActivity(), productId)) {
            BillingManager.lastError = "Unable to start the purchase of $productId"
        }
    }

    companion object {
        /**
         * Starts Play's purchase flow for [productId]; true when Play accepted it. A subscription
         * goes with its first offer that has a non-empty token.
         */
        @JvmStatic
        fun launchPurchase(activity: Activity, productId: String): Boolean {
            val productDetails = PremiumBilling.skuDetailsCache[productId] ?: return false
            val billingClient = BillingManager.billingClient ?: return false
            val offerToken = productDetails.subscriptionOfferDetails
                ?.firstOrNull { it.offerToken.isNotEmpty() }
                ?.offerToken
            val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
            if (offerToken != null) paramsBuilder.setOfferToken(offerToken)
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(paramsBuilder.build()))
                .build()
            val result = billingClient.launchBillingFlow(activity, flowParams)
            return result.responseCode == BillingClient.BillingResponseCode.OK
        }
    }
}
