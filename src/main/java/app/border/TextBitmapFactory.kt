/*
 * Renders text to a bitmap by wrapping TextBitmapTask in Single.fromCallable, so the task runs
 * only on subscription.
 */
package app.border

import android.graphics.Bitmap
import app.font.model.TextType
import io.reactivex.Single

class TextBitmapFactory {

    fun renderText(
        text: String,
        id: Long,
        color: Int,
        type: TextType,
        fill: Boolean,
        size: Float
    ): Single<Bitmap> {
        val task = TextBitmapTask(type, size, text, id, color, fill)
        return Single.fromCallable<Bitmap>(task)
    }
}
