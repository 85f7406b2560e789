/*
 * Contract for a billing backend: connect, check ownership, buy, consume and restore products.
 */
package app.billing

interface PurchaseGateway {
    fun connect()
    fun isPurchased(productId: String): Boolean
    fun purchase(productId: String)
    fun consume(productId: String)
    fun restore()
}
