package mapper

import billing2.ProductDetails

/**
 * Play product details as the premium screen lists them: the price text, its amount in currency
 * units and the currency code. A one-time product reads its one-time offer.
 */
fun com.android.billingclient.api.ProductDetails.toInAppProduct(): ProductDetails {
    val offer = oneTimePurchaseOfferDetails
    return ProductDetails(
        title = title,
        description = description,
        price = offer?.formattedPrice,
        priceAmount = offer?.priceAmountMicros?.let { it / 1_000_000.0 },
        priceCurrencyCode = offer?.priceCurrencyCode,
        sku = productId,
    )
}

/** A subscription reads the first pricing phase of its first offer. */
fun com.android.billingclient.api.ProductDetails.toSubscriptionProduct(): ProductDetails {
    val phase = subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
    return ProductDetails(
        title = title,
        description = description,
        price = phase?.formattedPrice,
        priceAmount = phase?.priceAmountMicros?.let { it / 1_000_000.0 },
        priceCurrencyCode = phase?.priceCurrencyCode,
        sku = productId,
    )
}
