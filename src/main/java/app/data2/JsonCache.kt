/*
 * Caches the parsed layout for each integer key, so key 3 reads json/collage_3.json once and later
 * calls return that result.
 */
package app.data2

import android.content.Context
import app.collage.layout.LayoutRepository
import app.collage.model.CollageLayout

class JsonCache(
    private val context: Context
) {
    private val jsonCache = HashMap<Int, Any>()
    private val parsedLayouts = HashMap<Int, CollageLayout>()


     fun loadCollage(key: Int): Any = jsonCache[key]
        ?: LayoutRepository.parser.loadLayouts(context, "json/collage_$key.json")
            .also { jsonCache[key] = it }
}
