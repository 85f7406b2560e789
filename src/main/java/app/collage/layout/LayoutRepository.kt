/*
 * Turns a numbered collage layout JSON file into CollageLayout objects through one lazily created
 * LayoutJsonLoader, which is also exposed as parser. Each parsed item is handed to
 * CollageLayoutFactory, and a null result aborts the whole load.
 */
package app.collage.layout

import android.content.Context
import app.collage.model.CollageLayout
import app.collage.CollageLayoutFactory
import java.util.Objects

object LayoutRepository {
    /**
     * Created on first access through LoaderFactory; parser and loadCollageLayouts share this
     * single instance.
     */
    private val loader = lazy(LoaderFactory)

    /** The shared json loader (JsonCache reads layout descriptions through it). */
    val parser: LayoutJsonLoader
        get() = loader.value

    fun loadCollageLayouts(context: Context, code: Int): MutableList<CollageLayout> {
        val layouts = mutableListOf<CollageLayout>()
        // The code selects the file; for example, code 3 reads "json/collage_3.json". A missing or
        // blank file gives no layouts.
        val infoList = loader.value.loadLayouts(context, "json/collage_$code.json")
        val result = infoList.map {
            // A null layout for any item throws NullPointerException with the message "Error
            // parse", so no partial list is returned.
            Objects.requireNonNull<CollageLayout>(CollageLayoutFactory.createLayout(context, it), "Error parse")
        }
        layouts.addAll(result)
        return layouts
    }

    private object LoaderFactory : () -> LayoutJsonLoader {
        override fun invoke(): LayoutJsonLoader {
            return LayoutJsonLoader()
        }
    }
}
