package layers

import android.graphics.Canvas
import app.text.layout2.TextLineList
import paint.TextPaint2

/** Lines of text, each fitted to the layer width, filled in the colour. Laid out when built. */
open class PlainLayer(lines: TextLineList, width: Float, textPaint: TextPaint2) : TextLayer() {

    private val text = FittedLines(lines, width, textPaint, 1f, false)

    init {
        size.width = width
        size.height = text.height
    }

    override fun draw(canvas: Canvas, left: Float, top: Float, color: Int) {
        text.draw(canvas, left, top, color, false)
    }
}
