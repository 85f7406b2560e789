/*
 * Supplies the antialiased paint for a sticker's bitmap, which later carries the mask blend mode.
 */
package app.sticker

import android.graphics.Paint

object StickerPaintFactory: Function0<Paint> {
    override fun invoke(): Paint {
          return Paint(Paint.ANTI_ALIAS_FLAG)
    }

}
