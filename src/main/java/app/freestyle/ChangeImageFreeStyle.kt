/*
 * Carries the canvas ratio, an optional background and the bitmaps that ApplyDataAction applies.
 */
package app.freestyle

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Size

data class ChangeImageFreeStyle(
    val ratio: Size,
    val background: Drawable?,
    val images: List<Bitmap>
)
