package loaders

import app.callbacks2.BackgroundLoader
import app.collage.item.BaseItem
import app.model2.FilterType
import java.util.concurrent.Callable

/**
 * The background filter list for [type] over the image at [imagePath], typed: the "none" item
 * first, then one item per preset or glitch filter (the work is BackgroundLoader's).
 */
class LoadFilterItems(private val type: FilterType, private val imagePath: String) : Callable<List<BaseItem>> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): List<BaseItem> = BackgroundLoader(type, imagePath).call() as List<BaseItem>
}
