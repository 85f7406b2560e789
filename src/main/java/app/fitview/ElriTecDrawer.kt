package app.fitview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF

/**
 * Draws the fitted photo of the fit-background screen: the bitmap scaled to fit inside the
 * drawer's size less [padding] on each side, centred, with an optional [border] around the
 * drawer's bounds.
 */
class ElriTecDrawer(val bitmap: Bitmap) {

    /** Border colour and stroke width; a width of 0 draws no border. */
    class Border {
        @JvmField
        var color: Int = 0
        @JvmField
        var width: Float = 0f
    }

    @JvmField
    val border = Border()

    /** The border's stroke rectangle, inset by half the stroke width. */
    @JvmField
    val borderRect: Lazy<RectF> = lazy { RectF() }

    @JvmField
    val borderPaint: Lazy<Paint> = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    }

    var width: Int = 0
        private set
    var height: Int = 0
        private set
    var padding: Float = 0f

    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val matrix = Matrix()

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
        val inset = border.width / 2f
        borderRect.value.set(inset, inset, width - inset, height - inset)
    }

    fun draw(canvas: Canvas) {
        if (width <= 0 || height <= 0) return
        val availableW = width - padding * 2
        val availableH = height - padding * 2
        val scale = minOf(availableW / bitmap.width, availableH / bitmap.height)
        matrix.setScale(scale, scale)
        matrix.postTranslate((width - bitmap.width * scale) / 2f, (height - bitmap.height * scale) / 2f)
        canvas.drawBitmap(bitmap, matrix, bitmapPaint)
        if (border.width > 0f) {
            canvas.drawRect(borderRect.value, borderPaint.value)
        }
    }
}
