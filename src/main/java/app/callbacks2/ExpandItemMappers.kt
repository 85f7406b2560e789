package app.callbacks2

import app.collage.item.ExpandColorItem
import app.collage.item.ExpandFontAssetItem
import app.model.AssetFontInfo
import app.model.ColorData
import io.reactivex.functions.Function
import pricing.PremiumItemMapper

/**
 * The resource colors as expand items, one ExpandColorItem per color in input order (the colors
 * case of the analytics TaskCallback, kind 1). The mapper is only carried along.
 */
class ExpandColorItemsMapper(val mapper: PremiumItemMapper) : Function<Any, List<Any>> {
    // The loader's Single is untyped, so the list is cast here: a non-color entry throws.
    override fun apply(colors: Any): List<Any> = (colors as List<*>).map { ExpandColorItem(it as ColorData) }
}

/**
 * The asset font packs as expand items, each AssetFontInfo keyed by its name, in input order (the
 * font case of app.callbacks.CallbackAdapter's apply). An empty list gives an empty result.
 */
class ExpandFontAssetItemsMapper(val mapper: PremiumItemMapper) : Function<List<AssetFontInfo>, List<Any>> {
    override fun apply(fonts: List<AssetFontInfo>): List<Any> = fonts.map { ExpandFontAssetItem(it.name, it) }
}
