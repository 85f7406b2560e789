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
     * Lazily created helper instance.
     */
    val helper by lazy {
        /**
         * The helper is created on the first access to helper and reused for this holder
         * afterward.
         */
        StickerStateHelper()
    }
}
