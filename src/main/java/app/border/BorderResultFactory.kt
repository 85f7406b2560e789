package app.border

import android.graphics.Bitmap
import ym.l_2

class BorderResultFactory {

    fun createBorderResult(
        originalBitmap: Bitmap,
        borderBitmap: Bitmap?,
        borderWidth: Float,
        borderColor: Int
    ): l_2<Result> {
        // Hands all four inputs to BorderResultTask. Here borderBitmap may be null, while Result
        // holds a non-null one.
        return l_2.c(BorderResultTask(originalBitmap, borderBitmap, borderWidth, borderColor))
    }

    data class Result(
        val borderWidth: Float,
        val borderColor: Int,
        val borderBitmap: Bitmap
    )
}
