/*
 * Creates a text sticker with fixed placeholder text, then releases its renderer and fits the text
 * size.
 */
package app.editor.provider

import android.content.Context
import app.editor.item.Sticker
import app.sticker3.TextSticker

class TextProvider : ItemProvider<Sticker> {

    val text = "Double tap to edit text"

    override fun create(context: Context): Sticker {
        return TextSticker().apply {
            setText(text)
            // reassign the current path to the state
            state.path = state.path
            // These steps come after setText, so the fit works on the placeholder text.
            renderer.release()
            fitTextSize(true)
        }
    }

}
