/*
 * Factory contract that makes a sticker from a context.
 */
package app.editor.provider

import android.content.Context
import app.editor.item.Sticker

interface ItemProvider<out T : Sticker> {

    fun create(context: Context): T
}
