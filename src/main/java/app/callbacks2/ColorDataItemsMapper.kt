package app.callbacks2

import app.collage.item.VeldeNexColorItem3
import app.mapping.Preconditions
import app.model.ColorData
import io.reactivex.functions.Function

/**
 * One VeldeNexColorItem3 per ColorData, in input order (EventRouter's mapping kind 1); the
 * `$mapper` owner is only held.
 */
class ColorDataItemsMapper(private val mapper: Preconditions) : Function<List<ColorData>, List<VeldeNexColorItem3>> {
    override fun apply(list: List<ColorData>): List<VeldeNexColorItem3> = list.map { VeldeNexColorItem3(it) }
}
