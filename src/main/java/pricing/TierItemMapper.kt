/*
 * Builds a RemoteFontItem with one tier: a pro item maps to [PREMIUM] until premium is purchased,
 * and every other item maps to [FREE].
 */
package pricing

import app.collage.item.RemoteFontItem
import app.model.FontResponse
import app.model2.Tier
import billing.PremiumBilling

class TierItemMapper {
    fun createItem(item: FontResponse.FontItem): RemoteFontItem {
        return RemoteFontItem(item,
                listOf(if (!PremiumBilling.isPremiumPurchased() && item.pro) {
                    Tier.PREMIUM
                } else {
                    Tier.FREE
                }))
    }

    /** The same item as [createItem] (EditorDispatcher's font mapping calls it map). */
    fun map(item: FontResponse.FontItem): RemoteFontItem = createItem(item)
}
