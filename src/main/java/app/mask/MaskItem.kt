/*
 * Single mask bitmap placed at a point; overlay returns maskBitmap.
 */
package app.mask

import android.graphics.Bitmap
import android.graphics.PointF

data class MaskItem(val maskBitmap: Bitmap, val position: PointF) {
    val overlay: Bitmap
        get() = maskBitmap
}
