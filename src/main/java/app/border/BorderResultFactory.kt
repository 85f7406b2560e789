/*
 * Wraps the original bitmap, optional border bitmap, border width and colour in a Single whose
 * work BorderResultTask does; Result carries the width, colour and bitmap.
 */
package app.border

import android.graphics.Bitmap
import io.reactivex.Single

class BorderResultFactory {

    fun createBorderResult(
        originalBitmap: Bitmap,
        borderBitmap: Bitmap?,
        borderWidth: Float,
        borderColor: Int
    ): Single<Result> {
        return Single.create(BorderResultTask(originalBitmap, borderBitmap, borderWidth, borderColor))
    }

    data class Result(
        val borderWidth: Float,
        val borderColor: Int,
        val borderBitmap: Bitmap
    )
}
