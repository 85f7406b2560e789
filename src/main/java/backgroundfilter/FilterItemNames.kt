package backgroundfilter

import app.collage.item.FilterGlitchItem
import app.model.Effect

// The names the filter list code reads on its items: an item's `data` is its effect, an effect's
// `path` is its type code, and a glitch effect's `freeSize` is the progress it starts at.

val FilterGlitchItem.data: Effect.GlitchEffect
    get() = glitch

val Effect.NormalEffect.path: Int
    get() = type

val Effect.GlitchEffect.path: Int
    get() = type

val Effect.GlitchEffect.freeSize: Int
    get() = adjustProgress
