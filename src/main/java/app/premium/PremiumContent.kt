/*
 * Holds fixed lists of premium feature texts and upgrade items, each item pairing a drawable
 * resource with a title.
 */
package app.premium

import com.allelix.foto.collagemaker.R

object PremiumContent {
    val premiumFeatures = listOf(
        "No more annoying Ads",
        "Unlock all stickers and decoration items",
        "Unlimited Project",
        "Tons of feature update in future"
    )

    /**
     * Every item here keeps the default empty description.
     */
    val premiumUpgradeItems = listOf(
        UpgradeItem(R.drawable.premium_many_layout, "Many Layout"),
        UpgradeItem(R.drawable.premium_font, "Font"),
        UpgradeItem(R.drawable.premium_sticker, "Sticker"),
        UpgradeItem(R.drawable.premium_filter, "Filter"),
        UpgradeItem(R.drawable.premium_magic, "Magic")
    )
}
