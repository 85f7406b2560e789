package app.rotate

import android.graphics.Bitmap
import android.graphics.Matrix

/** Rotates and mirrors bitmaps (the rotate feature's image step). */
class RotateProcessor {

    /**
     * [bitmap] mirrored ([flipH] left-right, [flipV] top-bottom) and rotated by [degrees] about its
     * centre, as a new bitmap; the same bitmap when nothing changes.
     */
    fun process(bitmap: Bitmap, flipH: Boolean, flipV: Boolean, degrees: Float): Bitmap {
        if (!flipH && !flipV && degrees % 360f == 0f) return bitmap
        val matrix = Matrix()
        matrix.postScale(if (flipH) -1f else 1f, if (flipV) -1f else 1f, bitmap.width / 2f, bitmap.height / 2f)
        matrix.postRotate(degrees, bitmap.width / 2f, bitmap.height / 2f)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
