package app.listener

import billing2.ProductDetails
import billing2.PurchaseInfo

/**
 * Receives billing outcomes: a purchase made or restored, the product prices, and the loading
 * state of a billing request.
 */
interface ItemListener {
    fun onItemSelected(item: PurchaseInfo)
    fun onItemUnlocked(item: PurchaseInfo)
    fun setItems(items: Map<String, ProductDetails>)
    fun setLoading(isLoading: Boolean)
}
