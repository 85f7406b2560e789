package app.photo

import android.graphics.Bitmap
import app.border.BitmapLoader
import core.AppContextHolder
import decoder.BitmapDecoder
import io.reactivex.Single

/**
 * Loads the editor's background image: the file (or content / asset path) at bitmapPath, decoded
 * upright; a path that cannot be decoded fails the Single.
 */
class DefaultBitmapLoader : BitmapLoader {

    override fun loadBitmap(bitmapPath: String): Single<Bitmap> = Single.fromCallable {
        BitmapDecoder.decodeBitmap(AppContextHolder.context, bitmapPath)
            ?: throw IllegalStateException("Cannot decode $bitmapPath")
    }
}
