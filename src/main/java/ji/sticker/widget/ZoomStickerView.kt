/*
 * Keeps stickers in place when the view is resized. The view listens to its own layout changes,
 * rescales and moves every sticker's matrix by the ratio of the new fitted canvas rect to the old
 * one, and then redraws.
 */
package ji.sticker.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import app.photo.PhotoUtils
import jg.TouchEvent
import p.PositionMath

class ZoomStickerView(context: Context, set: AttributeSet?) : TouchEvent(context, set, 0), View.OnLayoutChangeListener {

    private val mirrorMatrix by lazy { Matrix() }
    var shouldChangeLayerType: Boolean

    init {
        scaleX = 1.0f;
        scaleY = 1.0f;
        addOnLayoutChangeListener(this)
        shouldChangeLayerType = true
    }

    override fun onLayoutChange(
            v: View?,
            left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // View size after and before the layout change.
        val viewWidth = right - left
        val viewHeight = bottom - top
        val oldViewWidth = oldRight - oldLeft
        val oldViewHeight = oldBottom - oldTop

        val scaleFactorX: Float
        val scaleFactorY: Float
        // A zero old area, as on the first layout, gives factors of 1 and only a redraw.
        if (oldViewHeight * oldViewWidth == 0) {
            // Avoid division by zero.
            scaleFactorX = 1f
            scaleFactorY = 1f
        } else {
            scaleFactorX = viewWidth.toFloat() / oldViewWidth.toFloat()
            scaleFactorY = viewHeight.toFloat() / oldViewHeight.toFloat()
        }

        // There is nothing more to do if the view size didn't change.
        if (scaleFactorX == 1f && scaleFactorY == 1f) {
            invalidate()
            return
        }

        try {
            val bounds = PhotoUtils.getRect(this)
            // The old canvas rect fits the content bounds into the old view size, and the new one
            // fits that rect into the new view. Their width ratio is the sticker scale: 500
            // growing to 1000 wide gives 2.
            val oldCanvasRect = PhotoUtils.fitRect(oldViewWidth, oldViewHeight, bounds.width().toInt(), bounds.height().toInt())
            val newCanvasRect = PhotoUtils.fitRect(viewWidth, viewHeight, oldCanvasRect.width().toInt(), oldCanvasRect.height().toInt())

            for (sticker in stickers) {
                val m = sticker.matrix
                val scale = newCanvasRect.width() / oldCanvasRect.width()

                // Moves the bounds' top-left to the origin, scales, and then places the sticker so
                // its offset from the canvas rect grows by the same scale.
                m.postTranslate(-bounds.left, -bounds.top)
                m.postScale(scale, scale)
                m.postTranslate(
                        PositionMath.interpolate(bounds.left, oldCanvasRect.left, scale, newCanvasRect.left),
                        newCanvasRect.top + scale * (bounds.top - oldCanvasRect.top)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        invalidate()
    }
}
