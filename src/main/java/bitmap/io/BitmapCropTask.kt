package bitmap.io

import android.graphics.Bitmap
import androidx.activity.q
import bitmap.crop.CroppedBitmapRequest
import java.util.concurrent.Callable

class BitmapCropTask(private val request: CroppedBitmapRequest) : Callable<Bitmap> {

    override fun call(): Bitmap {
        val request = request
        val bitmapRect = request.bitmapRect
        val croppedBitmapRect = request.croppedBitmapRect
        // Thanks to ||, intersect runs only when the crop does not already contain bitmapRect. The
        // stored crop is kept when it contains bitmapRect or misses it entirely.
        val isRectValid = croppedBitmapRect.contains(bitmapRect) || !bitmapRect.intersect(croppedBitmapRect)
        var croppedBitmap = request.croppedBitmap
        // A valid stored crop is returned as is. A null crop falls through and fails at
        // checkNotNull below.
        if (croppedBitmap != null && isRectValid) {
            return croppedBitmap
        }

        // LEFT
        var left = if (q.x(croppedBitmapRect.left) < bitmapRect.left) {
            bitmapRect.left.toInt()
        } else {
            q.x(croppedBitmapRect.left)
        }
        // TOP
        var top = if (q.x(croppedBitmapRect.top) < bitmapRect.top) {
            bitmapRect.top.toInt()
        } else {
            q.x(croppedBitmapRect.top)
        }
        // RIGHT
        var right = if (q.x(croppedBitmapRect.right) > bitmapRect.right) {
            bitmapRect.right.toInt()
        } else {
            q.x(croppedBitmapRect.right)
        }
        // BOTTOM
        var bottom = if (q.x(croppedBitmapRect.bottom) > bitmapRect.bottom) {
            bitmapRect.bottom.toInt()
        } else {
            q.x(croppedBitmapRect.bottom)
        }

        croppedBitmap = checkNotNull(croppedBitmap) { "Bitmap is null." }
        // A zero width or height throws IllegalArgumentException before createBitmap is reached.
        require(!(right - left == 0 || bottom - top == 0)) { "width or height could not be null bitmapRect: $bitmapRect - croppedBitmapRect: $croppedBitmapRect" }
        return Bitmap.createBitmap(croppedBitmap, left, top, right - left, bottom - top)
    }
}
