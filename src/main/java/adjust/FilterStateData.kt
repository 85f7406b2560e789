package adjust

import app.model.Effect.AdjustEffect
import po.f_2

/**
 * Pairs an adjust effect with its matching f_2 value.
 */
internal data class FilterStateData(
    val item: AdjustEffect,
    val filter: f_2
)
