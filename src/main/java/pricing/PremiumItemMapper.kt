/*
 * Wraps a font item as ExpandFontRemoteItem tagged PREMIUM when it is pro and premium is not
 * purchased, and FREE otherwise.
 */
package pricing

import app.collage.item.ExpandFontRemoteItem
import app.model.FontResponse
import app.model2.Tier
import billing.PremiumBilling

class PremiumItemMapper {
    fun createItem(item: FontResponse.FontItem): ExpandFontRemoteItem {
        return ExpandFontRemoteItem(item,
                if (!PremiumBilling.isPremiumPurchased() && item.pro) {
                    listOf(Tier.PREMIUM)
                } else {
                    listOf(Tier.FREE)
                })
    }
}
