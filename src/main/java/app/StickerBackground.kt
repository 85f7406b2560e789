/*
 * Holds a BitmapSticker's border bitmap and paint; a border counts only with a nonzero color and a
 * positive width.
 */
package app

import android.graphics.Bitmap
import android.graphics.Paint


class StickerBackground(val iBitmapSticker: BitmapSticker) {
    val paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    var bitmap: Bitmap? = null

    fun hasBorder(): Boolean {
        return iBitmapSticker.state.borderColor != 0 && iBitmapSticker.state.borderWidth > 0
    }
}
