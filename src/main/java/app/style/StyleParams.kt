package app.style

import android.graphics.Bitmap
import android.graphics.Matrix
import java.util.concurrent.Callable

/**
 * Renders the editor background with its rotation state (MultiCaseHandler apply, default kind):
 * the bitmap mirrored horizontally and/or vertically, then rotated by [rotation] degrees.
 */
class StyleParams(
    private val bitmap: Bitmap,
    private val flipHorizontal: Boolean,
    private val flipVertical: Boolean,
    private val rotation: Float
) : Callable<Bitmap> {

    override fun call(): Bitmap {
        // Nothing to apply: the bitmap passes through unchanged.
        if (!flipHorizontal && !flipVertical && rotation % 360f == 0f) {
            return bitmap
        }
        val matrix = Matrix()
        matrix.postScale(if (flipHorizontal) -1f else 1f, if (flipVertical) -1f else 1f)
        matrix.postRotate(rotation)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
