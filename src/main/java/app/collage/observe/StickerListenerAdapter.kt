/*
 * Gives StickerListener empty default handlers, so a subclass overrides only the events it needs.
 */
package app.collage.observe

import listener.StickerListener
import app.editor.item.Sticker

/**
 * Selection and drag handlers are final, so they do nothing in every subclass, and kind is stored
 * but not read by any handler here.
 */
abstract class StickerListenerAdapter(val kind: Int) : StickerListener {
    final override fun onStickerSelected(sticker: Sticker) {

    }


    final override fun onStickerDragged(sticker: Sticker) {

    }

    override fun onStickerFlipped(sticker: Sticker) {

    }

    override fun onStickerDropped(sticker: Sticker) {

    }

    override fun onStickersCleared() {

    }

}
