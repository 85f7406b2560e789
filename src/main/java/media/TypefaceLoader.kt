/*
 * Loads typefaces by path, from a file when one exists on disk and from assets otherwise, and
 * remembers each result per path.
 */
package media

import android.content.Context
import android.graphics.Typeface
import java.io.File

object TypefaceLoader {

    private val typefaceCache = hashMapOf<String, Typeface>()

    fun loadTypeface(context: Context, path: String): Typeface? {
        return try {
            typefaceCache.getOrPut(path) {
                val file = File(path)
                if (file.exists()) {
                    Typeface.createFromFile(file)
                } else {
                    Typeface.createFromAsset(context.assets, path.replace("file:///android_asset/", ""))
                }
            }
        } catch (ignore: Exception) {
            // A failed load caches nothing, so a later call tries again.
            null
        }
    }

}
