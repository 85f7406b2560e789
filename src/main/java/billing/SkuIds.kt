/*
 * Fixed product ids: one one-time premium id and two subscriptions.
 */
package billing

object SkuIds {
    val premiumSkus    = listOf("com.allelix.foto.collagemaker.full.premium")
    val subscriptionSkus = listOf("com.allelix.monthly.premium","com.allelix.yearly.premium")
    val emptyValue = emptyList<Nothing>()
}
