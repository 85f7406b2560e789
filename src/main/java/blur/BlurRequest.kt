package blur

import android.graphics.Bitmap
import java.util.concurrent.Callable

/**
 * Builds the background bitmap of a plain colour choice on the fit screen: a small bitmap filled
 * with [color], which the background view stretches over the canvas.
 */
class BlurRequest(private val color: Int) : Callable<Bitmap> {
    override fun call(): Bitmap {
        val bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        return bitmap
    }

    companion object {
        private const val SIZE = 64
    }
}
