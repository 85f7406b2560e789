/*
 * Carries the background, the image stickers and the mask that the PIP loaders return together.
 */
package app.pip.callbacks

import android.graphics.drawable.Drawable
import app.mask.Mask
import app.sticker.BitmapSticker

data class ChangeImagePip(
    val background: Drawable?,
    val dragItems: List<BitmapSticker>,
    val mask: Mask
)
