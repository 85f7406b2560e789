/*
 * Supplies the antialiased paint that BitmapSticker lazily creates for drawing the mask.
 */
package app.sticker

import android.graphics.Paint

object OverlayPaintFactory : Function0<Paint> {
    override fun invoke(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG)
    }

}
