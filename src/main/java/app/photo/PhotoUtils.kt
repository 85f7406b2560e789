package app.photo

import android.graphics.BitmapShader
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import app.model.data.StateColor
import color.ColorLists
import decoder.BitmapDecoder

/**
 * Fit-centre geometry of the sticker canvases and the gradient shaders of stickers filled with a
 * [StateColor].
 */
object PhotoUtils {

    /** The view's own bounds, from (0, 0). */
    @JvmStatic
    fun getRect(view: View): RectF = RectF(0f, 0f, view.width.toFloat(), view.height.toFloat())

    /** A [contentWidth] x [contentHeight] box scaled to fit inside the view size and centred. */
    @JvmStatic
    fun fitRect(viewWidth: Int, viewHeight: Int, contentWidth: Int, contentHeight: Int): RectF {
        if (contentWidth <= 0 || contentHeight <= 0) {
            return RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        }
        val scale = minOf(viewWidth.toFloat() / contentWidth, viewHeight.toFloat() / contentHeight)
        val w = contentWidth * scale
        val h = contentHeight * scale
        val left = (viewWidth - w) / 2f
        val top = (viewHeight - h) / 2f
        return RectF(left, top, left + w, top + h)
    }

    /** A linear gradient of the coded colours at the coded angle, over a width x height box. */
    @JvmStatic
    fun createCodeShader(state: StateColor.StateColorGradientCode, width: Float, height: Float): Shader =
        ColorLists.createGradient(state.angle, state.colors, width, height)

    /** The gradient image mirrored and stretched over the box; null when it cannot be decoded. */
    @JvmStatic
    fun createImageShader(state: StateColor.StateColorGradientImage, width: Float, height: Float): Shader? {
        val bitmap = BitmapDecoder.loadGradient(null, state.path, -1, -1) ?: return null
        return BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR).also {
            val matrix = Matrix()
            matrix.setScale(width / bitmap.width, height / bitmap.height)
            it.setLocalMatrix(matrix)
        }
    }
}
