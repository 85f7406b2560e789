package photo

import android.graphics.RectF
import android.view.View

/** Fit-centre geometry for the sticker canvas. */
object PhotoFit {
    /** The area the canvas shows its content in: the whole view. */
    @JvmStatic
    fun getDisplayRect(view: View): RectF = RectF(0f, 0f, view.width.toFloat(), view.height.toFloat())

    /** A [contentWidth] x [contentHeight] box scaled to fit inside the view size and centred. */
    @JvmStatic
    fun fitCenter(viewWidth: Int, viewHeight: Int, contentWidth: Int, contentHeight: Int): RectF {
        if (contentWidth <= 0 || contentHeight <= 0) return RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        val scale = minOf(viewWidth.toFloat() / contentWidth, viewHeight.toFloat() / contentHeight)
        val w = contentWidth * scale
        val h = contentHeight * scale
        val left = (viewWidth - w) / 2f
        val top = (viewHeight - h) / 2f
        return RectF(left, top, left + w, top + h)
    }
}
