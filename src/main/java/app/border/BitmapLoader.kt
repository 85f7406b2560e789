package app.border

import android.graphics.Bitmap
import io.reactivex.Single

/**
 * Loads a bitmap from a path and returns it wrapped in a Single.
 */
interface BitmapLoader {

    fun loadBitmap(bitmapPath: String): Single<Bitmap>
}
