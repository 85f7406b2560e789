package loader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import core.AppContextHolder
import java.util.concurrent.Callable

/**
 * Decodes an image from an asset url (file:///android_asset/...) or a file path, downsampled by
 * [sampleSize]; fails when it cannot be decoded.
 */
class ImageLoadCallable(private val path: String, private val sampleSize: Int) : Callable<Bitmap> {

    override fun call(): Bitmap {
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val bitmap = if (path.startsWith(ASSET_PREFIX)) {
            AppContextHolder.context.assets.open(path.removePrefix(ASSET_PREFIX)).use {
                BitmapFactory.decodeStream(it, null, options)
            }
        } else {
            BitmapFactory.decodeFile(path, options)
        }
        return bitmap ?: throw IllegalStateException("Cannot decode $path")
    }

    companion object {
        const val ASSET_PREFIX = "file:///android_asset/"
    }
}
