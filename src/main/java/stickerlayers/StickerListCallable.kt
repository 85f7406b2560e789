package stickerlayers

import app.BitmapSticker
import app.collage.item.StickerLayerItem
import app.editor.item.Sticker
import app.sticker3.TextSticker
import java.util.concurrent.Callable

/**
 * The layer rows of [stickers], topmost first (the reverse of the canvas order), each named by
 * its image path or its text. [kind] 0 lists every sticker.
 */
class StickerListCallable(private val stickers: List<Sticker>, private val kind: Int) : Callable<List<StickerLayerItem>> {

    override fun call(): List<StickerLayerItem> = stickers.reversed().map { sticker ->
        val name = when (sticker) {
            is BitmapSticker -> sticker.state.path
            is TextSticker -> sticker.state.text
            else -> ""
        }
        StickerLayerItem(name, sticker)
    }
}
