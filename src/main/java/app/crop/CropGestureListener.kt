/*
 * Turns pinch, drag and double-tap gestures into edits of the CropView's bitmapMatrix, which
 * places the bitmap on screen. Pinch and drag change the matrix in place and redraw at once.
 * Double tap and pinch end instead build a target matrix and pass it to MatrixUtils.animateMatrix
 * with a callback that redraws and notifies. All methods read and write the view's shared
 * bitmapMatrix, cropRect and bitmapRect.
 */
package app.crop

import android.graphics.Matrix
import android.graphics.RectF
import android.view.MotionEvent
import app.crop.animation.MatrixUtils
import util.MathUtil
import com.elvalia.croppylib.cropview.CropView

class CropGestureListener(private val cropView: CropView) : GestureHandler.GestureListener {
    override fun onScale2(scaleFactor: Float, pivotX: Float, pivotY: Float) {
        // The whole pinch step is dropped when CropView.exceedsMaxZoom returns true for this factor.
        if (CropView.exceedsMaxZoom(cropView, scaleFactor)) {
            return
        }

        // preScale works in bitmapMatrix's pre-transform space, so the screen pivot is first mapped through
        // the inverse of bitmapMatrix. Otherwise the zoom would drift away from the fingers.
        cropView.tempMatrix.reset()
        cropView.bitmapMatrix.invert(cropView.tempMatrix)
        cropView.tempPoint[0] = pivotX
        cropView.tempPoint[1] = pivotY
        cropView.tempMatrix.mapPoints(cropView.tempPoint)

        cropView.bitmapMatrix.preScale(scaleFactor,
            scaleFactor,
            cropView.tempPoint[0],
            cropView.tempPoint[1])
        cropView.notifyCropRectChanged()
        cropView.invalidate()
    }

    override fun onScroll2(distanceX: Float, distanceY: Float) {
        // Scroll distances are the previous position minus the current one, so they are negated to
        // make the bitmap follow the finger; postTranslate moves it in screen pixels.
        cropView.bitmapMatrix.postTranslate(-distanceX, -distanceY)
        cropView.invalidate()
    }

    override fun onDoubleTap(motionEvent: MotionEvent) {
        // If doubling would pass the max zoom, the bitmap instead animates back to the smallest
        // scale that covers cropRect, centered in the available area. For example, a 800x600 crop
        // and a 1000x1000 bitmap give ratios 0.8 and 0.6, so the scale is 0.8.
        if (CropView.exceedsMaxZoom(cropView, 2f)) {
            val matrixTo = Matrix()
            val matrixFromScale = cropView.cropRect.width() / cropView.bitmapRect.width()
            val matrixToScale = cropView.cropRect.height() / cropView.bitmapRect.height()
            val scale = Math.max(matrixFromScale, matrixToScale)
            // The offset centers the scaled bitmap in availableWidth, then shifts it by
            // marginInside.
            val dx = (cropView.availableWidth - cropView.bitmapRect.width() * scale) / 2f + cropView.marginInside
            val dy = (cropView.availableHeight - cropView.bitmapRect.height() * scale) / 2f + cropView.marginInside
            matrixTo.setScale(scale, scale)
            matrixTo.postTranslate(dx, dy)

            MatrixUtils.animateMatrix(cropView.bitmapMatrix, matrixTo) {
                cropView.notifyCropRectChanged()
                cropView.invalidate()
            }
        } else {
            val bitmapStartX = MatrixUtils.getTranslateX(cropView.bitmapMatrix)
            val bitmapStartY = MatrixUtils.getTranslateY(cropView.bitmapMatrix)
            val scaleX = MatrixUtils.getScaleX(cropView.bitmapMatrix)

            cropView.bitmapMatrix.getValues(MatrixUtils.valuesBuffer)
            val scaleY = MatrixUtils.valuesBuffer[Matrix.MSCALE_Y]

            // These bounds assume bitmapMatrix holds only scale and translate.
            val bitmapEndX = bitmapStartX + scaleX * cropView.bitmapRect.width()
            val bitmapEndY = bitmapStartY + scaleY * cropView.bitmapRect.height()

            // Keep the zoom pivot inside the displayed bitmap
            val tX = MathUtil.clamp(motionEvent.x, bitmapStartX, bitmapEndX)
            val tY = MathUtil.clamp(motionEvent.y, bitmapStartY, bitmapEndY)

            val from = cropView.bitmapMatrix
            // Building the target on a copy leaves bitmapMatrix unchanged until the animation
            // moves it.
            val to = MatrixUtils.copy(from)
            val transform = Matrix()
            // The tap point stays fixed on screen while everything around it doubles; postConcat
            // applies this after the current matrix.
            transform.setScale(2f, 2f, tX, tY)
            to.postConcat(transform)

            MatrixUtils.animateMatrix(from, to) {
                cropView.notifyCropRectChanged()
                cropView.invalidate()
            }
        }
    }

    /**
     * After a pinch, snaps the bitmap so it covers cropRect again.
     */
    override fun onScaleEnd2() {
        val fittedCropRect = RectF()
        // Maps bitmapRect through bitmapMatrix to get its on-screen rectangle.
        cropView.bitmapMatrix.mapRect(fittedCropRect, cropView.bitmapRect)

        var scale = 1f
        val wScale = cropView.cropRect.width() / fittedCropRect.width()
        val hScale = cropView.cropRect.height() / fittedCropRect.height()

        // The scale only ever grows. For example, a bitmap 400 wide against a crop 600 wide gives
        // wScale 1.5, which wins over an hScale of 0.8; a bitmap that already covers the crop
        // keeps scale 1.
        if (wScale > 1 || hScale > 1) {
            scale = Math.max(wScale, hScale)
        }

        val matrix = Matrix()
        // Scaling about the origin matches the scale in target below, so the offsets are measured
        // in the same frame.
        matrix.setScale(scale, scale)
        val result = RectF()
        matrix.mapRect(result, fittedCropRect)

        var dismissX = 0f
        // The scaled width is at least the crop width, so at most one of these two shifts applies;
        // the same holds for the vertical pair.
        if (result.left > cropView.cropRect.left) {
            dismissX = cropView.cropRect.left - result.left
        }
        if (result.right < cropView.cropRect.right) {
            dismissX = cropView.cropRect.right - result.right
        }

        var dismissY = 0f
        if (result.top > cropView.cropRect.top) {
            dismissY = cropView.cropRect.top - result.top
        }
        if (result.bottom < cropView.cropRect.bottom) {
            dismissY = cropView.cropRect.bottom - result.bottom
        }

        val start = MatrixUtils.copy(cropView.bitmapMatrix)
        val target = Matrix()
        target.setScale(scale, scale)
        target.postTranslate(dismissX, dismissY)

        // The scale and offsets are applied after bitmapMatrix, in screen space.
        start.postConcat(target)

        MatrixUtils.animateMatrix(cropView.bitmapMatrix, start, InvalidateAndFitAction(cropView))
    }
}
