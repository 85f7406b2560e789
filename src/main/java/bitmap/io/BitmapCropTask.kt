/*
 * Crops the request's bitmap to its crop rectangle when called, running as a Callable. Each edge
 * of the crop rectangle is rounded and clamped to the bitmap rectangle, and Bitmap.createBitmap
 * then copies that region.
 */
package bitmap.io

import android.graphics.Bitmap
import kotlin.math.roundToInt
import bitmap.crop.CroppedBitmapRequest
import java.util.concurrent.Callable

class BitmapCropTask(private val request: CroppedBitmapRequest) : Callable<Bitmap> {

    override fun call(): Bitmap {
        val request = request
        val bitmapRect = request.bitmapRect
        val croppedBitmapRect = request.croppedBitmapRect
        // True when the crop covers the whole bitmap rect or does not overlap it at all. In either
        // case a non-null stored bitmap is returned as is.
        val isRectValid = croppedBitmapRect.contains(bitmapRect) || !bitmapRect.intersect(croppedBitmapRect)
        var croppedBitmap = request.croppedBitmap
        if (croppedBitmap != null && isRectValid) {
            return croppedBitmap
        }

        // LEFT
        var left = if (croppedBitmapRect.left.roundToInt() < bitmapRect.left) {
            bitmapRect.left.toInt()
        } else {
            croppedBitmapRect.left.roundToInt()
        }
        // TOP
        var top = if (croppedBitmapRect.top.roundToInt() < bitmapRect.top) {
            bitmapRect.top.toInt()
        } else {
            croppedBitmapRect.top.roundToInt()
        }
        // RIGHT
        var right = if (croppedBitmapRect.right.roundToInt() > bitmapRect.right) {
            bitmapRect.right.toInt()
        } else {
            croppedBitmapRect.right.roundToInt()
        }
        // BOTTOM
        var bottom = if (croppedBitmapRect.bottom.roundToInt() > bitmapRect.bottom) {
            bitmapRect.bottom.toInt()
        } else {
            croppedBitmapRect.bottom.roundToInt()
        }

        // A null bitmap throws IllegalStateException here.
        croppedBitmap = checkNotNull(croppedBitmap) { "Bitmap is null." }
        // A zero width or height throws IllegalArgumentException before createBitmap runs.
        require(!(right - left == 0 || bottom - top == 0)) { "width or height could not be null bitmapRect: $bitmapRect - croppedBitmapRect: $croppedBitmapRect" }
        return Bitmap.createBitmap(croppedBitmap, left, top, right - left, bottom - top)
    }
}
