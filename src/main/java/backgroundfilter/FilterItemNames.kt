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

/**
 * The "no filter" choice: renders no effect. As EditorViewModel.renderBitmap does for an effect,
 * it acts only on an image background: the current effect is cleared and the step is recorded.
 * (Used while renderBitmap's own parameter does not accept null.)
 */
fun app.editor.callbacks.EditorViewModel.renderBitmap(element: Nothing?) {
    if (backgroundState.value !is app.editor.effects.Background.ImageBackground) return
    stickerState.setValue(element)
    emitFinish()
}
