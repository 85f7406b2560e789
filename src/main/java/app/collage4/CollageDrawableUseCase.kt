/*
 * Decodes one collage piece at a size that lets pieceCount pieces share the screen as a roughly
 * square grid. Each screen dimension is divided by the square root of the count. For 4 pieces on a
 * 1080x1920 screen, the bounds are 540x960. Display metrics and decoding use the bitmap use case's
 * context. When decoding fails, IllegalStateException is thrown instead of returning null.
 */
package app.collage4

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.collage.CollageBitmapUseCase
import decoder.BitmapDecoder
import kotlin.math.sqrt

class CollageDrawableUseCase(private val context: Context, private val collageSource: CollageBitmapUseCase) {

    suspend fun execute(path: String, pieceCount: Int): Drawable {
        val displayMetrics = collageSource.context.resources.displayMetrics
        val sqrt = sqrt(pieceCount.toFloat())
        val maxWidth = (displayMetrics.widthPixels / sqrt).toInt()
        val maxHeight = (displayMetrics.heightPixels / sqrt).toInt()
        return BitmapDecoder.decodeSampledBitmap(collageSource.context, path, maxWidth, maxHeight)
                ?.let {
                    BitmapDrawable(context.resources, it)
                } ?: throw IllegalStateException("can't get bitmap from path: $path")
    }
}
