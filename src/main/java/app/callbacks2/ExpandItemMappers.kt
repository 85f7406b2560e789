package app.callbacks2

import app.collage.item.ExpandFontAssetItem
import app.model.AssetFontInfo
import io.reactivex.functions.Function
import pricing.PremiumItemMapper

/**
 * The asset font packs as expand items, each AssetFontInfo keyed by its name, in input order (the
 * font case of app.callbacks.CallbackAdapter's apply). An empty list gives an empty result.
 */
class ExpandFontAssetItemsMapper(val mapper: PremiumItemMapper) : Function<List<AssetFontInfo>, List<Any>> {
    override fun apply(fonts: List<AssetFontInfo>): List<Any> = fonts.map { ExpandFontAssetItem(it.name, it) }
}
