package app

import android.graphics.Bitmap
import android.graphics.Paint
import com.google.gson.internal.l_2

class StickerBackground(val iBitmapSticker: BitmapSticker) : l_2() {
    val paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    var bitmap: Bitmap? = null

    /**
     * A zero color or a width of zero or less means no border is drawn.
     */
    fun hasBorder(): Boolean {
        return iBitmapSticker.state.borderColor != 0 && iBitmapSticker.state.borderWidth > 0
    }
}
