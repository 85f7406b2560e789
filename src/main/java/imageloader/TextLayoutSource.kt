package imageloader

import android.content.Context
import decoder.BitmapDecoder
import app.gallevan.ElriTecEffect
import java.util.concurrent.Callable

/**
 * Loads the picked image at [path] (file path or uri string) as the fit screen's background,
 * sampled toward [width] x [height] (-1: full size). Null when it cannot be decoded.
 */
class TextLayoutSource(
    private val context: Context,
    private val path: String,
    private val width: Int,
    private val height: Int
) : Callable<ElriTecEffect> {
    override fun call(): ElriTecEffect? {
        val bitmap = BitmapDecoder.decode(context, path, width, height) ?: return null
        return ElriTecEffect.Photo(bitmap, null)
    }
}
