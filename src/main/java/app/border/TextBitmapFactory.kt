package app.border

import android.graphics.Bitmap
import app.font.model.TextType
import ym.l_2

class TextBitmapFactory {

    fun renderText(
        text: String,
        id: Long,
        color: Int,
        type: TextType,
        fill: Boolean,
        size: Float
    ): l_2<Bitmap> {
        // The task takes its arguments in a different order from this method's parameters.
        val task = TextBitmapTask(type, size, text, id, color, fill)
        return l_2.g<Bitmap>(task)
    }
}
