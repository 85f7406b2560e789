package app.sticker2

import android.graphics.Paint
import sticker.entity.TextEffect

/**
 * Puts a text effect on a paint as its shadow layer: a shadow with its own offsets, neon as an
 * even glow; no effect clears a previous shadow layer.
 */
open class EffectPainter {

    fun applyTextEffect(paint: Paint, effect: TextEffect) {
        when (effect) {
            is TextEffect.ShadowTextEffect -> paint.setShadowLayer(effect.radius, effect.dx, effect.dy, effect.color)
            is TextEffect.NeonTextEffect -> paint.setShadowLayer(effect.radius, 0f, 0f, effect.color)
            else -> paint.clearShadowLayer()
        }
    }
}
