package layers

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import app.text.layout2.ImageSizeProbe
import app.text.layout2.TextBounds
import app.text.layout2.TextLineList
import paint.TextPaint2

/**
 * The main text layer of the template styles: the lines fitted to width × scale (each line its
 * own size when fitEachLine, else one size), padding around them, and an optional picture drawn
 * inside bounds behind the text. Laid out when built. rect, when given, is the part of the
 * picture (in percent of its size) that the text must stay clear of: its left and right insets
 * narrow the text.
 */
class StyledTextLayer(
    lines: TextLineList,
    width: Float,
    private val textPaint: TextPaint2,
    private val probe: ImageSizeProbe?,
    private val bounds: TextBounds,
    rect: Rect?,
    outlined: Boolean,
    scale: Float,
    private val padding: Float,
    fitEachLine: Boolean
) : ConfigurableLayer() {

    private val textWidth: Float
    private val text: FittedLines

    init {
        this.outlined = outlined
        val insets = if (rect != null) (rect.left + rect.right) / 100f else 0f
        textWidth = maxOf(1f, (width - 2 * padding) * (1f - insets.coerceIn(0f, 0.9f)))
        text = FittedLines(lines, textWidth, textPaint, scale, !fitEachLine)
        size.width = width
        size.height = text.height + 2 * padding
    }

    override fun draw(canvas: Canvas, left: Float, top: Float, color: Int) {
        if (probe != null && !bounds.isEmpty) {
            probe.drawInto(canvas, RectF(left + bounds.left, top + bounds.top, left + bounds.right, top + bounds.bottom))
        }
        val textLeft = left + (size.width - textWidth) / 2f
        val textTop = top + (size.height - text.height) / 2f
        if (sampled) {
            // The box is drawn in the colour and the letters are cut out of it.
            val box = RectF(left, top, left + size.width, top + size.height)
            val layer = canvas.saveLayer(box, null)
            canvas.drawRect(box, Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color })
            val knockout = Paint()
            knockout.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.DST_OUT)
            canvas.saveLayer(box, knockout)
            text.draw(canvas, textLeft, textTop, android.graphics.Color.BLACK, outlined)
            canvas.restoreToCount(layer)
        } else {
            text.draw(canvas, textLeft, textTop, color, outlined)
        }
    }
}
