package app.callbacks2

import android.graphics.Color
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.fonts.TextFontsFragmentEditor
import editor.callbacks.ListenerAdapter
import files.FileTask
import fonts.FontStore
import app.collage.item.BaseItem
import app.collage.item.ExpandColorPaletteItem
import app.collage.item.RemoteFontItem
import io.reactivex.internal.operators.single.SingleFromCallable as k_2
import io.reactivex.internal.operators.single.SingleMap as m_2
import app.model.ColorData
import app.model.ColorPalette
import app.model.DecorationsPack
import pricing.PremiumItemMapper
import app.collage.util.DraftStorage
import app.model2.LayerStyle
import app.model2.Tier
import com.applovin.exoplayer2.analytics.TaskCallback
import java.io.File
import java.util.concurrent.Callable

/**
 * Each kind casts payload to a different type, so a payload that does not match its kind throws
 * ClassCastException from call.
 */
class RepositoryTask(
    val payload: Any,
    val kind: Int
) : Callable<Any?> {

    // kind 0 builds the expandable list for a style, 1 resets the font items' tiers, anything else resolves a file
    override fun call(): Any? = when (kind) {
        1 -> loadNestedFontItems(payload as TextFontsFragmentEditor)
        0 -> loadLayerStyleExpandableItems(payload as LayerStyle)
        else -> {
            // Any kind other than 0 or 1 lands here, so payload must then be a String path.
            val decorationsFile = payload as String
            val cache = DraftStorage.getLayersDir()
            FileTask(13).prepare(decorationsFile, cache).blockingGet() as File
        }
    }

    private fun loadNestedFontItems(fragment: TextFontsFragmentEditor): List<BaseItem> {
        val items = fragment.adapter.items
        // This edits the adapter's own list in place and returns that same list, not a copy.
        items.forEach {
            if (it is RemoteFontItem) {
                // Each RemoteFontItem's fonts is replaced by a one-element list holding Tier.FREE.
                it.fonts = listOf(Tier.FREE)
            }
        }
        return items
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadLayerStyleExpandableItems(style: LayerStyle): MutableList<Any> {
        val expandable = ArrayList<Any>()
        val mapper = PremiumItemMapper()

        when (style) {
            is LayerStyle.PlainStyle,
            is LayerStyle.GlowStyle -> {
                val colors = k_2(EditorDataLoader.RESOURCE_COLORS)
                expandable += m_2(colors, TaskCallback(mapper, 1)).blockingGet() as List<Any>
            }

            is LayerStyle.ShadowStyle -> {
                val stickers = LiveContentCache
                expandable += m_2(stickers.getStickers(), DispatchingMapper(mapper, 0)).blockingGet() as List<Any>

                val allCategories = stickers.getCategories()
                expandable += m_2(allCategories, ListenerAdapter(mapper, 0)).blockingGet() as List<Any>
            }

            is LayerStyle.Decoration -> {
                val decoration = style.id
                val pack = k_2(DecorationFinder(decoration))
                    .blockingGet() as DecorationsPack
                expandable += m_2(
                    ItemCategoryCache.getItemsByCategory(style.id),
                    PackItemMapper(mapper, pack)
                ).blockingGet() as List<Any>
            }

            is LayerStyle.OutlineStyle -> {
                // Items are appended as templates, then packs, then every font in FontStore, and
                // the result keeps that order.
                expandable += m_2(TemplateRepository.getTemplates(false), DualModeMapper(mapper, 0)).blockingGet() as List<Any>
                expandable += m_2(TemplateRepository.getPacks(), ExpandFontAssetItemsMapper(mapper)).blockingGet() as List<Any>

                val allFonts = FontStore.allFonts
                val parsedFonts = allFonts.map {
                    mapper.createItem(it)
                }
                expandable += parsedFonts
            }

            is LayerStyle.EmptyStyle -> {
                val palettes = ColorPaletteCache.colorPalettes
                // Each colour list in a pack becomes one item, so a pack with 3 lists adds 3
                // items. An unparseable hex string makes Color.parseColor throw and aborts the
                // whole call.
                palettes.forEach { colorPalettePack ->
                    val colorPalette = colorPalettePack.items.map { colors ->
                        val colorList = colors.map { hex ->
                            ColorData(Color.parseColor(hex))
                        }
                        ColorPalette(colorList, false)
                    }.map { ExpandColorPaletteItem(it) }
                    expandable += colorPalette
                }
            }

            is LayerStyle.TextTemplateStyle -> {
                val decorLoader = DecorLoader.TEXT_TYPES
                expandable += m_2(
                    k_2(decorLoader),
                    PreviewFileMapper(mapper)
                ).blockingGet() as List<Any>
            }

            else -> {}
        }

        return expandable
    }
}

/** Appends every item of [items]: `+=` on a list of Any would otherwise be ambiguous. */
private operator fun ArrayList<Any>.plusAssign(items: List<Any>) {
    addAll(items)
}
