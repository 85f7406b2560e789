/*
 * Mask made of an overlay bitmap, positioned items, optional bounds and a ratio; overlay returns
 * overlayBitmap.
 */
package app.mask

import android.graphics.Bitmap
import android.graphics.RectF

data class Mask(
    val id: String,
    val overlayBitmap: Bitmap,
    val items: List<MaskItem>,
    val boundRectF: RectF?,
    val ratio: Float
) {
    val overlay: Bitmap
        get() = overlayBitmap
}
