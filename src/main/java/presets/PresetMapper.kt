package presets

import app.collage.item.FilterAdjustItem
import app.model.Effect
import filterlists.ColorLists
import io.reactivex.functions.Function

/**
 * Turns the adjust effects into the adjust screen's list items, one FilterAdjustItem each, in
 * order. [mapper] and [kind] are the filter-list token and case the list code passes along.
 */
class PresetMapper(
    @Suppress("unused") private val mapper: ColorLists,
    @Suppress("unused") private val kind: Int
) : Function<List<Effect.AdjustEffect>, List<FilterAdjustItem>> {
    override fun apply(effects: List<Effect.AdjustEffect>): List<FilterAdjustItem> =
        effects.map { FilterAdjustItem(it) }
}
