package callbacks

import app.collage.item.ExportSizeItem
import app.model2.ResolutionPreset
import java.util.concurrent.Callable

/**
 * The export-size presets as list items, one per [ResolutionPreset] in declaration order; a new
 * list on every call.
 */
object ExportSizesLoader : Callable<List<ExportSizeItem>> {
    override fun call(): List<ExportSizeItem> = ResolutionPreset.values().map { ExportSizeItem(it) }
}
