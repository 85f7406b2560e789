/*
 * Creates a sticker item from a pre-rendered bitmap plus the text settings behind it, stored as a
 * TemplateText.
 */
package app.editor.provider

import android.content.Context
import android.graphics.Bitmap
import app.editor.item.Sticker
import app.font.model.TextType
import app.model.data.TemplateText
import app.sticker4.StickerItem

class TextBitmapProvider(val text: String, val duration: Long, val style: Int, val fontInfo: TextType,
                         val italic: Boolean, val letterSpacing: Float, val bitmap: Bitmap) : ItemProvider<Sticker> {

    override fun create(context: Context): Sticker {

        // Only the font's typeId is kept, not the whole TextType.
        val item = TemplateText(text, duration, style, fontInfo.typeId, italic, letterSpacing)

        return StickerItem(item, bitmap)
    }

}
