package app.border

import android.graphics.Bitmap
import ym.l_2

/**
 * Loads a bitmap from a path and returns it wrapped in l_2.
 */
interface BitmapLoader {

    fun loadBitmap(bitmapPath: String): l_2<Bitmap>
}
