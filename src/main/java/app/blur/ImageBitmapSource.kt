package app.blur

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import core.AppContextHolder
import io.reactivex.Single

/**
 * Decodes a gradient image into a bitmap: an "file:///android_asset/" path from the app's assets,
 * any other path from the file system. A file that cannot be decoded fails the Single.
 */
class ImageBitmapSource {

    fun createBitmap(path: String): Single<Bitmap> = Single.fromCallable {
        val bitmap = if (path.startsWith(ASSET_PREFIX)) {
            AppContextHolder.context.assets.open(path.removePrefix(ASSET_PREFIX)).use { BitmapFactory.decodeStream(it) }
        } else {
            BitmapFactory.decodeFile(path)
        }
        bitmap ?: throw IllegalStateException("Cannot decode $path")
    }

    companion object {
        const val ASSET_PREFIX = "file:///android_asset/"
    }
}
