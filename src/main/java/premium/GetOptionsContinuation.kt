/*
 * Turns the cached billing product details into the purchase options and returns them as a success
 * result. Each entry is first mapped to a subscription or in-app product. Three fixed ids are then
 * looked up in turn, so the list holds the monthly, yearly and full options in that order, and any
 * that are absent are skipped. Only the yearly option gets a per-month text and a discount.
 */
package premium

import android.content.Context
import app.adapter.click.PurchaseItem
import billing.PremiumBilling
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.premium.PremiumViewModel
import data.flow.Result
import mapper.toInAppProduct
import mapper.toSubscriptionProduct
import billing.SkuIds
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Currency

/**
 * Builds the purchase options from the cached product details.
 */
suspend fun getOptionsContinuation(
    viewModel: PremiumViewModel,
    context: Context
): Result<List<PurchaseItem>> {
    val optionsList = ArrayList<PurchaseItem>()
    // Null cache values stay null after mapping, so the lookups for them below add nothing.
    val skuDetailsMap = PremiumBilling.skuDetailsCache
        .mapValues { (id, skuDetails) ->
            if (id in SkuIds.subscriptionSkus) {
                skuDetails?.toSubscriptionProduct()
            } else {
                skuDetails?.toInAppProduct()
            }
        }

    skuDetailsMap["com.allelix.monthly.premium"]?.let { skuDetails ->
        val monthly = context.getString(R.string.format_price_monthly, skuDetails.price)
        optionsList.add(PurchaseItem(monthly, "", skuDetails, 0))
    }

    skuDetailsMap["com.allelix.yearly.premium"]?.let { skuDetails ->
        val currencyFormat = Currency.getInstance(skuDetails.priceCurrencyCode)
            .run {
                // The formatter keeps the default locale's layout but prints amounts in the
                // product's own currency.
                NumberFormat.getCurrencyInstance().apply { currency = this@run }
            }

        val priceAmountMonthly = skuDetailsMap["com.allelix.monthly.premium"]?.priceAmount ?: 0.0
        val priceAmountYearly = skuDetails.priceAmount ?: 0.0

        val pricePerMonth = priceAmountYearly / 12

        val percent = 1f * pricePerMonth / priceAmountMonthly

        // Example: a yearly price of 60.0 and a monthly price of 10.0 give 5.0 per month, a
        // percent of 0.5 and a discount of round(100 - 50) = 50.
        val discount = Math.round(100 - percent * 100).toInt()

        val pricePerMonthFormatted = currencyFormat.format(pricePerMonth)

        val priceYearly = context.getString(R.string.format_price_year, skuDetails.price)
        val pricePerMonthFormattedText =
            context.getString(R.string.format_price_monthly_2, pricePerMonthFormatted)
        optionsList.add(PurchaseItem(priceYearly, pricePerMonthFormattedText, skuDetails, discount))
    }

    skuDetailsMap["com.allelix.foto.collagemaker.full.premium"]?.let { skuDetails ->
        val full = context.getString(R.string.full_premium, skuDetails.price)
        optionsList.add(PurchaseItem(full, "", skuDetails, 0))
    }
    return Result.Success(optionsList)
}
