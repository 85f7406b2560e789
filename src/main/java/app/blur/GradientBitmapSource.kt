package app.blur

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.model.ColorGradient
import color.ColorLists
import io.reactivex.Single

/**
 * Paints a colour gradient into a new square bitmap of [size] pixels, for use as a background.
 */
class GradientBitmapSource(private val size: Int = DEFAULT_SIZE) {

    fun onCreateData(data: ColorGradient): Single<Bitmap> = Single.fromCallable {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = ColorLists.createGradient(data.angle, data.colors, size.toFloat(), size.toFloat())
        }
        Canvas(bitmap).drawRect(0f, 0f, size.toFloat(), size.toFloat(), paint)
        bitmap
    }

    companion object {
        const val DEFAULT_SIZE = 1080
    }
}
