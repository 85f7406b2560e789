/*
 * Decides premium status and routes purchase callbacks through the PurchaseGateway held in
 * iapHelper. isPremiumPurchased and its two aliases ask that gateway about every id in SkuIds.
 * PurchaseListener reacts to item callbacks by consuming matching ids, posting the item on
 * purchaseEvents and restoring or reconnecting. Each call reads iapHelper when it runs, so any
 * replacement must be assigned before these calls.
 */
package billing

import android.content.Context
import app.billing.BillingManager
import app.billing.PlayBillingGateway
import app.billing.PurchaseGateway
import app.listener.ItemListener
import billing2.ProductDetails
import billing2.PurchaseInfo

object PremiumBilling {
    /**
     * The Play Billing gateway unless replaced before the calls below.
     */
    var iapHelper: PurchaseGateway = PlayBillingGateway()

    /**
     * Every listener callback posts its item here, after syncPurchase has run for it.
     */
    val purchaseEvents = LiveEvent<PurchaseInfo>()

    @JvmStatic
    fun isPremiumPurchased(): Boolean {
        // Owning a single id from either list is enough; for example, an owned yearly subscription
        // with no one-time purchase still yields true.
        return SkuIds.premiumSkus.any { iapHelper.isPurchased(it) } ||
                SkuIds.subscriptionSkus.any { iapHelper.isPurchased(it) }
    }

    /** Same answer as [isPremiumPurchased]. */
    fun isPurchased(): Boolean = isPremiumPurchased()

    /** Same answer as [isPremiumPurchased]. */
    fun isPremium(): Boolean = isPremiumPurchased()

    /** Asks Play again for the owned purchases. */
    @Suppress("UNUSED_PARAMETER")
    fun restorePurchases(context: Context) = iapHelper.restore()

    /** Product details by product id, as the billing client reported them. */
    @Suppress("UNCHECKED_CAST")
    val skuDetailsCache: Map<String, com.android.billingclient.api.ProductDetails>
        get() = BillingManager.skuDetailsCache as Map<String, com.android.billingclient.api.ProductDetails>

    val purchaseListener = PurchaseListener()

    class PurchaseListener : ItemListener {
        override fun onItemSelected(item: PurchaseInfo) {
            SkuIds.premiumSkus.filter { it != item.sku }.forEach { iapHelper.purchase(it) }
            SkuIds.subscriptionSkus.filter { it != item.sku }.forEach { iapHelper.purchase(it) }
            syncPurchase(item)
            purchaseEvents.postValue(item)
        }

        override fun onItemUnlocked(item: PurchaseInfo) {
            syncPurchase(item)
            purchaseEvents.postValue(item)
            iapHelper.connect()
        }

        // Consumes through the gateway only ids listed in SkuIds; any other sku is left alone.
        fun syncPurchase(item: PurchaseInfo) {
            if (item.sku in SkuIds.premiumSkus || item.sku in SkuIds.subscriptionSkus) {
                iapHelper.consume(item.sku)
            }
        }

        override fun setItems(items: Map<String, ProductDetails>) {
        }

        // Restore runs when loading ends (false), not when it starts.
        override fun setLoading(isLoading: Boolean) {
            if (!isLoading) { iapHelper.restore() }
        }
    }
}
