package pip.layout

import app.adapter.click.BaseItem
import app.adapter.click.DetailPipCategoryItem
import app.adapter.click.PipCategoryItem
import app.adapter.click.PipLayoutItem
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

/**
 * Every category with the layouts that take [imageCount] photos, as layout pages for the pip
 * screen. [selected] marks nothing here; the fragment selects it after loading.
 */
suspend fun PipLayoutRepository.getPipLayouts(imageCount: Int, selected: MaskData?): Result<List<PipCategoryItem>> {
    val categories = getItems().map { category ->
        val layouts = category.items
            .filter { it.mask.size == imageCount }
            .map { PipLayoutItem(it.previewPath(), it) }
        PipCategoryItem(category, layouts)
    }
    return Result.Success(categories.filter { it.layoutAdapter.itemCount > 0 })
}
