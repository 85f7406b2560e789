package app.border

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Builds the bordered bitmap of a sticker: the shape of [originalBitmap] (its alpha) is stamped
 * in [borderColor] around a circle of radius [borderWidth], and the original is drawn on top. A
 * [borderBitmap] already built for these values is handed on as is.
 */
class BorderResultTask(
    private val originalBitmap: Bitmap,
    private val borderBitmap: Bitmap?,
    private val borderWidth: Float,
    private val borderColor: Int
) : SingleOnSubscribe<BorderResultFactory.Result> {

    override fun subscribe(emitter: SingleEmitter<BorderResultFactory.Result>) {
        val bitmap = borderBitmap ?: drawBorder()
        emitter.onSuccess(BorderResultFactory.Result(borderWidth, borderColor, bitmap))
    }

    private fun drawBorder(): Bitmap {
        val pad = borderWidth.coerceAtLeast(0f).roundToInt()
        val result = Bitmap.createBitmap(
            originalBitmap.width + pad * 2,
            originalBitmap.height + pad * 2,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(result)
        if (pad > 0) {
            val shape = originalBitmap.extractAlpha()
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                colorFilter = PorterDuffColorFilter(borderColor, PorterDuff.Mode.SRC_IN)
            }
            // One stamp every few degrees keeps the outline closed for wide borders.
            val steps = (pad * 4).coerceIn(16, 72)
            for (i in 0 until steps) {
                val angle = 2.0 * Math.PI * i / steps
                canvas.drawBitmap(
                    shape,
                    pad + (cos(angle) * pad).toFloat(),
                    pad + (sin(angle) * pad).toFloat(),
                    paint
                )
            }
            shape.recycle()
        }
        canvas.drawBitmap(originalBitmap, pad.toFloat(), pad.toFloat(), null)
        return result
    }
}
