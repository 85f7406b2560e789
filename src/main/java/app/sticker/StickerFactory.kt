package app.sticker

import android.content.Context
import app.editor.item.Sticker

/**
 * A pending sticker: the screens emit one, and the fragment creates the sticker with its own
 * context when it adds it to the sticker view.
 */
fun interface StickerFactory {
    fun create(context: Context): Sticker
}
