/*
 * Creates a BitmapSticker from a given bitmap and stores the file path, refresh flag, sticker type
 * and bitmap size in its state.
 */
package app.editor.provider

import android.content.Context
import android.graphics.Bitmap
import app.BitmapSticker
import app.editor.item.Sticker
import app.model.data.BitmapStickerState
import app.model.data.StickerType

class BitmapProvider(val  keepOriginal: Boolean,
                     val  filePath: String,
                     val  refreshDataIfExists: Boolean,
                     val  bitmap: Bitmap,
                     val  type: StickerType): ItemProvider<Sticker> {

    val enabled = true

    override fun create(context: Context): Sticker {

        // Width and height are read from the bitmap itself; e.g. a 400x300 bitmap stores 400 and
        // 300.
        val state = BitmapStickerState(filePath, refreshDataIfExists, bitmapWidth = bitmap.width, bitmapHeight = bitmap.height, bitmapStickerType = type)

        return BitmapSticker(state, bitmap)
    }
}
