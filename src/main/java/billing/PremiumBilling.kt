package billing

import app.billing.PurchaseGateway
import app.listener.ItemListener
import billing2.ProductDetails
import billing2.PurchaseInfo

object PremiumBilling {
    /**
     * Must be assigned before any call below; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var iapHelper: PurchaseGateway

    val purchaseEvents = LiveEvent<PurchaseInfo>()

    /**
     * True as soon as any one premium or subscription SKU is owned.
     */
    fun isPremiumPurchased(): Boolean {
        return SkuIds.premiumSkus.any { iapHelper.isPurchased(it) } ||
                SkuIds.subscriptionSkus.any { iapHelper.isPurchased(it) }
    }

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

        fun syncPurchase(item: PurchaseInfo) {
            // SKUs outside both lists are never consumed here.
            if (item.sku in SkuIds.premiumSkus || item.sku in SkuIds.subscriptionSkus) {
                iapHelper.consume(item.sku)
            }
        }

        override fun setItems(items: Map<String, ProductDetails>) {
        }

        override fun setLoading(isLoading: Boolean) {
            // Restore runs each time loading ends, never when it starts.
            if (!isLoading) { iapHelper.restore() }
        }
    }
}
