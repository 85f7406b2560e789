package app.editor.handlers

import app.editor.item.Sticker
import app.util.StickerStateHelper

/**
 * Holds the sticker result data type and a lazily created state helper.
 */
class StickerStateHolder {

    /**
     * Stickers together with the index of the selected one.
     */
    data class ResultData(
        val stickers: List<Sticker>,
        val selectedIndex: Int
    )

    /**
     * A sticker built off the main thread, to be added to the sticker view and then selected
     * (ResultDispatchConsumer kind 0); [key] finds it there again (ZoomStickerView.findSticker).
     */
    class AddResult(@JvmField val sticker: Sticker, @JvmField val key: Any = sticker)

    /**
     * Lazily created helper instance.
     */
    val helper by lazy {
        /**
         * The helper is created on the first access to helper and reused for this holder
         * afterward.
         */
        StickerStateHelper()
    }

    /** The lazy [helper] itself, as the Java restore step (StateMapper) reads it. */
    @JvmField
    val stickerMapper: Lazy<StickerStateHelper> = lazy { helper }
}
