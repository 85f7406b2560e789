package app.editor.effects

import app.adjust.AdjustType
import app.model.Effect

/** Adjustments handed to the adjust screen. */
object AdjustFilter {
    /** One adjustment: its type and slider progress. */
    @JvmStatic
    fun Adjustment(type: AdjustType, progress: Int): Effect.AdjustEffect = Effect.AdjustEffect(type, progress)
}
