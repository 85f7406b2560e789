package app.crop

import android.graphics.Matrix
import android.graphics.RectF
import android.view.MotionEvent
import app.crop.animation.MatrixUtils
import app.util.MathUtils
import com.elvalia.croppylib.cropview.CropView

class CropGestureListener(private val cropView: CropView) : GestureHandler.GestureListener {
    override fun onScale2(scaleFactor: Float, pivotX: Float, pivotY: Float) {
        // The whole pinch step is dropped when CropView.a returns true for this factor.
        if (CropView.a(cropView, scaleFactor)) {
            return
        }

        // preScale works in q's pre-transform space, so the screen pivot is first mapped through
        // the inverse of q. Otherwise the zoom would drift away from the fingers.
        cropView.x.reset()
        cropView.q.invert(cropView.x)
        cropView.w[0] = pivotX
        cropView.w[1] = pivotY
        cropView.x.mapPoints(cropView.w)

        cropView.q.preScale(scaleFactor,
            scaleFactor,
            cropView.w[0],
            cropView.w[1])
        cropView.c()
        cropView.invalidate()
    }

    override fun onScroll2(distanceX: Float, distanceY: Float) {
        // Negated because GestureDetector reports previous minus current, so the content follows
        // the finger. postTranslate applies in screen space.
        cropView.q.postTranslate(-distanceX, -distanceY)
        cropView.invalidate()
    }

    override fun onDoubleTap(motionEvent: MotionEvent) {
        if (CropView.a(cropView, 2f)) {
            val matrixTo = Matrix()
            // The larger ratio makes l cover g in both dimensions. Example: g 400x300, l 800x1200
            // gives 0.5 and 0.25, so 0.5 and a 400x600 result.
            val matrixFromScale = cropView.g.width() / cropView.l.width()
            val matrixToScale = cropView.g.height() / cropView.l.height()
            val scale = Math.max(matrixFromScale, matrixToScale)
            // With n = 1000, a scaled width of 400 and s = 0, dx = 300.
            val dx = (cropView.n - cropView.l.width() * scale) / 2f + cropView.s
            val dy = (cropView.o - cropView.l.height() * scale) / 2f + cropView.s
            matrixTo.setScale(scale, scale)
            matrixTo.postTranslate(dx, dy)

            MatrixUtils.animateMatrix(cropView.q, matrixTo) {
                cropView.c()
                cropView.invalidate()
            }
        } else {
            val bitmapStartX = MatrixUtils.getTranslateX(cropView.q)
            val bitmapStartY = MatrixUtils.getTranslateY(cropView.q)
            val scaleX = MatrixUtils.getScaleX(cropView.q)

            cropView.q.getValues(MatrixUtils.valuesBuffer)
            // The Y scale is read straight from the values buffer that getValues just filled.
            val scaleY = MatrixUtils.valuesBuffer[Matrix.MSCALE_Y]

            // These bounds assume q holds only scale and translate.
            val bitmapEndX = bitmapStartX + scaleX * cropView.l.width()
            val bitmapEndY = bitmapStartY + scaleY * cropView.l.height()

            // Keep the zoom pivot inside the displayed bitmap
            val tX = MathUtils.clamp(motionEvent.x, bitmapStartX, bitmapEndX)
            val tY = MathUtils.clamp(motionEvent.y, bitmapStartY, bitmapEndY)

            val from = cropView.q
            val to = MatrixUtils.copy(from)
            val transform = Matrix()
            // Scaling in screen space about the tap point doubles the current zoom around it.
            transform.setScale(2f, 2f, tX, tY)
            to.postConcat(transform)

            MatrixUtils.animateMatrix(from, to) {
                cropView.c()
                cropView.invalidate()
            }
        }
    }

    override fun onScaleEnd2() {
        val fittedCropRect = RectF()
        // Maps l through q to get its on-screen rectangle.
        cropView.q.mapRect(fittedCropRect, cropView.l)

        var scale = 1f
        val wScale = cropView.g.width() / fittedCropRect.width()
        val hScale = cropView.g.height() / fittedCropRect.height()

        // Scales only up, never down. Example: 300x500 against g 400x400 gives 1.33 and 0.8, so
        // 1.33.
        if (wScale > 1 || hScale > 1) {
            scale = Math.max(wScale, hScale)
        }

        val matrix = Matrix()
        // With no pivot this scales about the origin and moves the rect; the offsets below undo
        // that.
        matrix.setScale(scale, scale)
        val result = RectF()
        matrix.mapRect(result, fittedCropRect)

        var dismissX = 0f
        // Snaps whichever edge leaves a gap inside g back onto g's edge. If both edges leave a
        // gap, the right or bottom check wins.
        if (result.left > cropView.g.left) {
            dismissX = cropView.g.left - result.left
        }
        if (result.right < cropView.g.right) {
            dismissX = cropView.g.right - result.right
        }

        var dismissY = 0f
        if (result.top > cropView.g.top) {
            dismissY = cropView.g.top - result.top
        }
        if (result.bottom < cropView.g.bottom) {
            dismissY = cropView.g.bottom - result.bottom
        }

        val start = MatrixUtils.copy(cropView.q)
        val target = Matrix()
        target.setScale(scale, scale)
        target.postTranslate(dismissX, dismissY)

        // The scale and offsets are applied after q, in screen space.
        start.postConcat(target)

        MatrixUtils.animateMatrix(cropView.q, start, InvalidateAndFitAction(cropView))
    }
}
