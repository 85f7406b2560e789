package feature

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import app.editor.EditorFeatureViewModel
import io.reactivex.functions.Function
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Gives a new image the border of the sticker it replaces: [padding] is the border width in pixels
 * and [paddingStyle] its colour. With no border width the result carries no border bitmap.
 */
class ImageStyleMapper(
    private val padding: Float,
    private val paddingStyle: Int,
    private val viewModel: EditorFeatureViewModel
) : Function<Pair<String, Bitmap>, EditorFeatureViewModel.ImageResult> {

    override fun apply(loaded: Pair<String, Bitmap>): EditorFeatureViewModel.ImageResult {
        val (path, bitmap) = loaded
        val border = if (padding > 0f) drawBorder(bitmap) else null
        return EditorFeatureViewModel.ImageResult.Success(path, bitmap, border)
    }

    /** The image's outline, widened by the border width on every side, filled with the colour. */
    private fun drawBorder(bitmap: Bitmap): Bitmap {
        val inset = padding.roundToInt()
        val result = Bitmap.createBitmap(bitmap.width + inset * 2, bitmap.height + inset * 2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            colorFilter = PorterDuffColorFilter(paddingStyle, PorterDuff.Mode.SRC_IN)
        }
        val shape = bitmap.extractAlpha()
        // The alpha shape is stamped around a circle of the border's radius.
        val steps = 36
        for (i in 0 until steps) {
            val angle = 2.0 * Math.PI * i / steps
            val dx = inset + (padding * cos(angle)).toFloat()
            val dy = inset + (padding * sin(angle)).toFloat()
            canvas.drawBitmap(shape, dx, dy, paint)
        }
        shape.recycle()
        return result
    }
}
