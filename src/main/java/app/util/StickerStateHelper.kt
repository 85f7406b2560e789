package app.util

import app.editor.item.Sticker
import editor.state.StateWrapper
import editorstate.StateStickers

/** Turns the sticker lists of a saved editor state back into stickers, in layer order. */
class StickerStateHelper {
    fun map(state: StateWrapper): List<Sticker> = StateStickers.build(state)

    /** Every kind of saved sticker, brush and text-template stickers too (StateMapper's step). */
    fun mapAll(state: StateWrapper): List<Sticker> = app.editor.handlers.SavedStickers.build(state)
}
