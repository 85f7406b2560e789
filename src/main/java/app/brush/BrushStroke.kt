/*
 * Records a stroke as a list of anchor points and draws the brush bitmap as a square of the stroke
 * width at each one. startStroke resets the points, addPoint appends to them and toData exports
 * them.
 */
package app.brush

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF

/**
 * Brush stroke that draws the brush bitmap at every recorded point.
 */
class BrushStroke : StrokeRenderer {
    private val paint = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    private val points = ArrayList<PointF>()
    var brushBitmap: Bitmap? = null
    var brushSize = 0f
    var brushType:String=""
    /** Reusable rectangle for drawing */
    private val tempRect = RectF()

    override fun startStroke(x: Float, y: Float) {
        brushBitmap ?: return

        points.clear()
        paint.value.strokeWidth = brushSize
        // Anchors are shifted up and left by a fifth of the bitmap size; e.g. a 100x50 bitmap
        // touched at (200,200) stores (180,190).
        points.add(PointF(x - brushBitmap!!.width / 5f, y - brushBitmap!!.height / 5f))

    }

    override fun addPoint(x: Float, y: Float) {
        brushBitmap ?: return

        points.add(PointF(x - brushBitmap!!.width / 5f, y - brushBitmap!!.height / 5f))

    }

    override fun draw(canvas: Canvas) {
        brushBitmap?.let { bitmap ->
            for (point in points) {
                val rw = paint.value.strokeWidth
                val left = point.x  + 0f
                val top = point.y  + 0f

                // A 40 px stroke width turns the anchor (180,190) into the square from 180,190 to
                // 220,230, whatever the bitmap's own size.
                tempRect.set(left, top, left + rw, top + rw)

                canvas.drawBitmap(bitmap, null, tempRect, paint.value)
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.value.alpha = alpha
    }

    override fun finish() {
    }

    override fun toData(): app.model.data.BrushStroke =
        app.model.data.BrushStroke.BloomStroke(brushType,paint.value.strokeWidth, brushSize, points)

}
