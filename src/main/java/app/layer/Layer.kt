package app.layer

import app.editor.item.Sticker
import editor.state.StateWrapper

/** One step of the editor history: the editor state and the stickers at that step. */
data class Layer(val state: StateWrapper, val stickers: List<Sticker>)
