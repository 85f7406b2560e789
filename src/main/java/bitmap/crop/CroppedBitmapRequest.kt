package bitmap.crop

import android.graphics.Bitmap
import android.graphics.RectF

/**
 * What BitmapCropTask cuts: the source bitmap, its full bounds, and the chosen rectangle, both in
 * the bitmap's own pixels.
 */
data class CroppedBitmapRequest(
    val croppedBitmap: Bitmap?,
    val bitmapRect: RectF,
    val croppedBitmapRect: RectF
)
