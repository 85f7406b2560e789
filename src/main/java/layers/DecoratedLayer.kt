package layers

import android.graphics.Canvas
import android.graphics.RectF
import app.text.layout2.ImageSizeProbe
import app.text.layout2.TextLineList
import paint.TextPaint2

/**
 * Text between two pictures: the leading one on its left and the trailing one on its right, each
 * as tall as the text. The text takes 70% of the width. Laid out when built.
 */
class DecoratedLayer(
    lines: TextLineList,
    width: Float,
    textPaint: TextPaint2,
    private val leading: ImageSizeProbe,
    private val trailing: ImageSizeProbe
) : TextLayer() {

    private val textWidth = width * 0.7f
    private val text = FittedLines(lines, textWidth, textPaint, 1f, true)

    init {
        size.width = width
        size.height = text.height
    }

    override fun draw(canvas: Canvas, left: Float, top: Float, color: Int) {
        val side = (size.width - textWidth) / 2f
        val h = size.height
        leading.drawInto(canvas, fit(leading, left, top, side, h))
        text.draw(canvas, left + side, top, color, false)
        trailing.drawInto(canvas, fit(trailing, left + side + textWidth, top, side, h))
    }

    /** The picture's rect, its aspect kept, centred in the side box. */
    private fun fit(probe: ImageSizeProbe, x: Float, y: Float, w: Float, h: Float): RectF {
        val picture = probe.size
        if (picture.width <= 0 || picture.height <= 0) return RectF(x, y, x + w, y + h)
        val scale = minOf(w / picture.width, h / picture.height)
        val pw = picture.width * scale
        val ph = picture.height * scale
        return RectF(x + (w - pw) / 2f, y + (h - ph) / 2f, x + (w + pw) / 2f, y + (h + ph) / 2f)
    }
}
