package pip.layout

import app.adapter.click.BaseItem
import app.adapter.click.DetailPipCategoryItem
import app.collage.data.MaskData
import app.data2.PipLayoutRepository
import data.flow.Result
import util.UrlUtils

/** The preview image of a pip layout, inside the layout's own folder. */
fun MaskData.previewPath(): String = UrlUtils.join(path, "/", preview)

/**
 * The layouts of the category at [index] (none when out of range), as detail grid items.
 */
suspend fun PipLayoutRepository.getCategoryItems(index: Int): Result<List<BaseItem>> {
    val layouts = getItems().getOrNull(index)?.items.orEmpty()
    return Result.Success(layouts.map { DetailPipCategoryItem(it.previewPath(), it) })
}
