package billing2

/**
 * Immutable details for a product.
 */
data class ProductDetails(
    val title: String?,
    val description: String?,
    val price: String?,
    val priceAmount: Double?,
    val priceCurrencyCode: String?,
    val sku: String
)
