package app.callbacks2

import app.collage.item.VeldeNexColorItem
import app.mapping.Preconditions
import app.model.ColorData
import io.reactivex.functions.Function

/**
 * One VeldeNexColorItem (border colour swatch) per ColorData, in input order: the colour part of
 * EditorItemLoader's border list; the `$mapper` owner is only held.
 */
class BorderColorItemsMapper(private val mapper: Preconditions) : Function<List<ColorData>, List<VeldeNexColorItem>> {
    override fun apply(list: List<ColorData>): List<VeldeNexColorItem> = list.map { VeldeNexColorItem(it) }
}
