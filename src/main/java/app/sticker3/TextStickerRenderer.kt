/*
 * Paints the rounded box behind a TextSticker: fillPaint fills bounds4 and strokePaint draws its
 * border. The apply methods copy the sticker's state.style into these two paints, and
 * TextSticker's setters and draw call them after each change. applyShader sizes its shader from
 * bounds4, so it has to run after TextSticker has set that rect.
 */
package app.sticker3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import sticker.entity.FillColor
import app.sticker2.EffectPainter
import sticker.entity.TextEffect
import app.photo.ShaderFactory
import com.allelix.foto.collagemaker.R
import core.AppContextHolder
import kotlin.math.min

class TextStickerRenderer(val textSticker: TextSticker) : EffectPainter() {

    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        style = Paint.Style.FILL
    }

    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    fun applyStrokeAttributes() {
        val style = textSticker.state.style
        // Colour is set before alpha because setting a colour also replaces the paint's alpha.
        strokePaint.apply {
            color = style.strokeColor
            strokeWidth = style.strokeWidth
            alpha = style.alpha
        }
    }

    fun updateStrokeStyle() {
        // When there is a fill, the border paint fills the inside too; otherwise it only outlines.
        strokePaint.style = if (
            textSticker.hasShader() || textSticker.hasSolidFill()
        ) {
            Paint.Style.FILL_AND_STROKE
        } else {
            Paint.Style.STROKE
        }
    }

    fun applyFillColor() {
        val fillState = textSticker.state.style.fillColor
        // Non-solid fills fall back to white as the base colour; applyShader supplies gradients.
        val fillColor = (fillState as? FillColor.SolidColor)?.color
            ?: ContextCompat.getColor(AppContextHolder.context, R.color.white)

        fillPaint.apply {
            color = fillColor
            alpha = textSticker.state.style.alpha
        }
    }

    fun applyPaints() {
        // The effect goes to the border paint when a border is drawn, and to the fill otherwise.
        if (textSticker.hasStroke()) {
            applyTextEffect(fillPaint, TextEffect.NoTextEffect)
            applyTextEffect(strokePaint, textSticker.state.style.effect)
        } else {
            applyTextEffect(fillPaint, textSticker.state.style.effect)
        }
    }

    /**
     * Percent of half the shorter side. Example: 50 on a 400 by 200 sticker gives 50 * 200 / 2 /
     * 100 = 50.
     */
    fun getRoundRadius(): Float =
        textSticker.state.style.roundRadiusPercent * min(
            textSticker.getWidth(),
            textSticker.getHeight2()
        ) / 2 / 100

    fun applyShader() {
        val fill = textSticker.state.style.fillColor

        // The shader is built at bounds4's current size; any other fill clears it.
        when (fill) {
            is FillColor.GradientImage ->
                fillPaint.shader = ShaderFactory.imageShader(
                    fill,
                    textSticker.bounds4.width(),
                    textSticker.bounds4.height()
                )

            is FillColor.Gradient ->
                fillPaint.shader = ShaderFactory.codeShader(
                    fill,
                    textSticker.bounds4.width(),
                    textSticker.bounds4.height()
                )

            else -> {
                fillPaint.shader = null
            }
        }
    }

    /** The sticker, and the box's paints under the opacity panel's names (fill and border). */
    val sticker: TextSticker
        get() = textSticker

    val textPaint: Paint
        get() = fillPaint

    val shadowPaint: Paint
        get() = strokePaint

    companion object {

        /**
         * Fills bounds4 with the box fill paint at the given corner radius.
         */
        fun drawRoundRectWith(
            canvas: Canvas,
            renderer: TextStickerRenderer,
            round: Float
        ) {
            val bounds4 = renderer.textSticker.bounds4
            canvas.drawRoundRect(bounds4, round, round, renderer.fillPaint)
        }
    }
}
