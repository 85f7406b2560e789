/*
 * Holds the Play Billing client and the product id lists, and when billing setup succeeds, queries
 * product details for the in-app and subscription ids and caches each returned product under its
 * id. billingListener drives this flow once the client reports setup finished. It builds request
 * params through buildProductParams, sends one or two asynchronous detail queries, then calls
 * queryPurchases. productDetailsListener receives every detail result and writes it into
 * skuDetailsCache.
 */
package app.billing

import android.os.Handler
import android.util.Log
import android.os.Looper
import app.listener.ItemListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Google Play Billing wrapper.
 */
object BillingManager {
    var settings: ItemListener? = null

    /**
     * Every call on the client uses a safe call, so while this is null the detail and purchase
     * queries silently do nothing.
     */
    var billingClient: BillingClient? = null

    // Danh sách product id
    var inAppProductIds: List<String> = emptyList()
    /**
     * Sent in the same in-app query as inAppProductIds; for example, two ids here and three there
     * give one query for five products.
     */
    var inAppExtraIds: List<String> = emptyList()
    /**
     * Queried separately from the in-app ids, with the product type subs.
     */
    var subscriptionIds: List<String> = emptyList()

    var lastError: String? = null

    /**
     * Only productDetailsListener fills this, keyed by product id string with the details object
     * as value. It is typed Any, so readers must cast, and entries are overwritten, never removed
     * here.
     */
    val skuDetailsCache = mutableMapOf<Any, Any>()

    val mainHandler = Handler(Looper.getMainLooper())

    val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    val retryPolicy = Runnable { }

    /**
     * Shared by both detail queries. On a non-OK response code the list is ignored and older cache
     * entries stay; an id returned by both queries keeps whichever result arrives last.
     */
    val productDetailsListener = ProductDetailsResponseListener { billingResult, list ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (pd in list) {
                skuDetailsCache[pd.productId] =
                    pd
            }
        }
    }

    val billingListener: BillingClientStateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            val code = billingResult.responseCode
            val message = billingResult.debugMessage
            Log.d("BillingManager", "BillingService: $code $message")
            // Nothing is queried unless setup returns OK.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Skips the in-app query when both lists are empty, so no request with an empty
                // product list is sent.
                if (!inAppProductIds.isEmpty() || !inAppExtraIds.isEmpty()) {
                    val allSkus = mutableListOf<String>().apply {
                        addAll(inAppProductIds)
                        addAll(inAppExtraIds)
                    }
                    val productList = buildProductParams("inapp", allSkus)
                    val queryParams = QueryProductDetailsParams.newBuilder().setProductList(productList)
                    billingClient?.queryProductDetailsAsync(queryParams.build(), productDetailsListener)
                }

                // This query and the in-app one are asynchronous and may complete in either order.
                if (!subscriptionIds.isEmpty()) {
                    val productList = buildProductParams("subs", subscriptionIds)
                    val queryParams = QueryProductDetailsParams.newBuilder().setProductList(productList)
                    billingClient?.queryProductDetailsAsync(queryParams.build(), productDetailsListener)
                }

                // Runs right after the queries are sent, not after their results arrive.
                queryPurchases()
            }
        }

        // Only logs; nothing here reconnects the client.
        override fun onBillingServiceDisconnected() {
            Log.d("BillingManager", "BillingService: onBillingServiceDisconnected: disconnect service")
        }
    }

    /**
     * Maps each id, in order and including duplicates, to a Product carrying the given type
     * string; an empty id list yields an empty list.
     */
    fun buildProductParams(
        productType: String,
        allSkuNames: List<String>
    ): List<QueryProductDetailsParams.Product> {
        val productList = mutableListOf<QueryProductDetailsParams.Product>()

        if (!allSkuNames.isEmpty()) {
            for (skuName in allSkuNames) {
                val productParamsBuilder = QueryProductDetailsParams.Product.newBuilder()
                productParamsBuilder.setProductId(skuName)
                productParamsBuilder.setProductType(productType)
                productList.add(productParamsBuilder.build())
            }
        }

        return productList
    }

    /**
     * Asks only for purchases of the inapp type; subscriptions are not queried here.
     */
    fun queryPurchases() {
        billingClient?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
            PurchasesResponseListener { _, _ -> }
        )
    }
}
