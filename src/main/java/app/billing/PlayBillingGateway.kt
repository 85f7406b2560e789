/*
 * Keeps an in-memory set of owned product ids and their purchase tokens, fed by Google Play
 * Billing. connect reuses or builds the client held on BillingManager, fills BillingManager's
 * product lists and purchase listener where they are empty or unset, and then starts the
 * connection. A successful setup triggers restore, which queries owned in-app and subscription
 * purchases. Completed purchase flows arrive through purchasesUpdatedListener. Both paths go
 * through onOwned, which records each newly seen product once and reports it to
 * BillingManager.settings as selected (from a flow) or unlocked (from a query).
 */
package app.billing

import android.content.Context
import billing.PremiumBilling
import billing.SkuIds
import billing2.PurchaseInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import core.AppContextHolder
import java.util.Collections

/**
 * [PurchaseGateway] over Google Play Billing, through [BillingManager]'s client. A product counts
 * as purchased only when Play reports a purchased state for it (a query of owned purchases or a
 * completed purchase flow), or after [purchase] records it for an owned one.
 */
class PlayBillingGateway(private val contextProvider: () -> Context = { AppContextHolder.context }) :
    PurchaseGateway {

    // These are synchronized wrappers because onOwned writes them from billing callbacks while
    // isPurchased reads them. LinkedHashSet keeps products in the order they were first recorded.
    private val owned: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())
    private val tokens: MutableMap<String, String> = Collections.synchronizedMap(HashMap())
    // This becomes true as soon as connect starts and false on a service disconnection.
    // isPurchased uses it to reconnect on demand.
    private var connected = false

    // Only an OK result that carries purchases is recorded, so cancelled or failed flows change
    // nothing. selected = true routes these to onItemSelected.
    private val purchasesUpdatedListener = PurchasesUpdatedListener { result, purchases ->
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchases.forEach { onOwned(it, selected = true) }
        }
    }

    override fun connect() {
        // When BillingManager already holds a client, it is reused as is, so
        // purchasesUpdatedListener is attached only to a client built here.
        val client = BillingManager.billingClient ?: BillingClient.newBuilder(contextProvider())
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
            .also { BillingManager.billingClient = it }
        if (BillingManager.inAppProductIds.isEmpty()) BillingManager.inAppProductIds = SkuIds.premiumSkus
        if (BillingManager.subscriptionIds.isEmpty()) BillingManager.subscriptionIds = SkuIds.subscriptionSkus
        if (BillingManager.settings == null) BillingManager.settings = PremiumBilling.purchaseListener
        connected = true
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                BillingManager.billingListener.onBillingSetupFinished(billingResult)
                // Owned purchases are asked for once the client is ready.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) restore()
            }

            override fun onBillingServiceDisconnected() {
                connected = false
                BillingManager.billingListener.onBillingServiceDisconnected()
            }
        })
    }

    override fun isPurchased(productId: String): Boolean {
        // A call made before the owned-purchase queries return sees an empty set and answers
        // false. It also starts a connection, whose restore fills the set later.
        if (!connected) connect()
        return productId in owned
    }

    override fun purchase(productId: String) {
        owned.add(productId)
    }

    override fun consume(productId: String) {
        // A product with no recorded token, such as one added only through purchase, is skipped.
        // The consume result is ignored.
        val token = tokens[productId] ?: return
        BillingManager.billingClient?.consumeAsync(
            ConsumeParams.newBuilder().setPurchaseToken(token).build()
        ) { _, _ -> }
    }

    override fun restore() {
        val client = BillingManager.billingClient ?: return
        // This runs two independent asynchronous queries, one per product type, and their results
        // may arrive in either order.
        for (type in listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)) {
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    purchases.forEach { onOwned(it, selected = false) }
                }
            }
        }
    }

    private fun onOwned(purchase: Purchase, selected: Boolean) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        for (sku in purchase.products) {
            // add returns false for a product already recorded, so a repeat from restore or a flow
            // neither replaces its token nor notifies the listener again.
            if (!owned.add(sku)) continue
            tokens[sku] = purchase.purchaseToken
            val info = PurchaseInfo(
                purchase.purchaseState, purchase.developerPayload, purchase.isAcknowledged,
                purchase.isAutoRenewing, purchase.orderId ?: "", purchase.originalJson,
                purchase.packageName, purchase.purchaseTime, purchase.purchaseToken,
                purchase.signature, sku, purchase.accountIdentifiers
            )
            // Without a listener set, the product is still recorded as owned but nobody is told.
            val listener = BillingManager.settings ?: continue
            if (selected) listener.onItemSelected(info) else listener.onItemUnlocked(info)
        }
    }

}
