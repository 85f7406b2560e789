package app.util

import android.graphics.Typeface
import core.AppContextHolder
import media.TypefaceLoader

/** Font paths that load: a path whose typeface cannot be loaded counts as unregistered. */
object FontRegistry {

    /** The typeface of [path] (an asset URL or a file path), or null when it does not load. */
    @JvmStatic
    fun getTypeface(path: String): Typeface? =
        TypefaceHelper.typefaceCache[path] ?: TypefaceLoader.loadTypeface(AppContextHolder.context, path)
}
