package app.repository

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import core.AppContextHolder
import decoder.BitmapDecoder
import java.util.concurrent.Callable

/** Decodes the frame image at [path] into a drawable; throws when it cannot be read. */
class PathLoader(private val path: String) : Callable<Drawable> {
    override fun call(): Drawable {
        val context = AppContextHolder.context
        val bitmap = BitmapDecoder.decode(context, path) ?: throw IllegalStateException("Cannot decode $path")
        return BitmapDrawable(context.resources, bitmap)
    }
}
