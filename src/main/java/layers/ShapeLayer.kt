package layers

import android.graphics.Canvas
import android.graphics.Paint

/**
 * A bar above or below the text: one bar, or two thin bars, of which one may be dotted
 * ("punctuated"). thickness is the height of a bar; offset (a fraction of the width) moves the
 * following text up when negative, so the bar sits close to it.
 */
class ShapeLayer(
    private val width: Float,
    private val thickness: Float,
    private val offset: Float,
    private val kind: ShapeKind
) : TextLayer() {

    @Suppress("EnumEntryName")
    enum class ShapeKind { rect, doubleRect, doubleRectFirstPunctuated, doubleRectSecondPunctuated }

    override fun layout() {
        size.width = width
        val bars = if (kind == ShapeKind.rect) thickness else thickness * 2.5f
        size.height = maxOf(1f, bars + offset * thickness)
    }

    override fun draw(canvas: Canvas, left: Float, top: Float, color: Int) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        when (kind) {
            ShapeKind.rect -> canvas.drawRect(left, top, left + width, top + thickness, paint)
            else -> {
                val bar = thickness
                val second = top + bar * 1.5f
                drawBar(canvas, left, top, bar, paint, kind == ShapeKind.doubleRectFirstPunctuated)
                drawBar(canvas, left, second, bar, paint, kind == ShapeKind.doubleRectSecondPunctuated)
            }
        }
    }

    private fun drawBar(canvas: Canvas, left: Float, top: Float, bar: Float, paint: Paint, dotted: Boolean) {
        if (!dotted) {
            canvas.drawRect(left, top, left + width, top + bar, paint)
            return
        }
        val radius = bar / 2f
        var x = left + radius
        while (x <= left + width - radius) {
            canvas.drawCircle(x, top + radius, radius, paint)
            x += radius * 3f
        }
    }
}
