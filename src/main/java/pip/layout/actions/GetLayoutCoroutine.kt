/*
 * Reads every category from the layout repository and turns each one into a PipCategoryItem. A
 * category with no matching layout still gets an entry with an empty list. Any exception from the
 * repository propagates instead of becoming a failure Result.
 */
package pip.layout.actions

import pip.layout.previewPath
import com.allelix.foto.collagemaker.ui.feature.pip.feature.layout.PipLayoutFeatureViewModel
import data.flow.Result
import app.collage.data.MaskData
import app.adapter.click.PipCategoryItem
import app.adapter.click.PipLayoutItem

// Builds the categories with the layouts that hold exactly `span` masks and marks the selected one.
internal suspend fun getLayoutCoroutine(
    viewmodel: PipLayoutFeatureViewModel,
    span: Int, selected: MaskData?
): Result<List<PipCategoryItem>> {

    val items = viewmodel.pipLayoutRepository.getItems()
    val builder = ArrayList<PipCategoryItem>()
    for (value in items) {

        val maskItems = value.items.filter { it.mask.size == span }
        val pipItems = ArrayList<PipLayoutItem>()

        for (maskItem in maskItems) {
            maskItem.categoryId = value.id
            val url = maskItem.previewPath()
            pipItems.add(PipLayoutItem(url, maskItem))
        }

        val maskList = pipItems.toList()
        val pipCategoryItem = PipCategoryItem(value, maskList)

        val pos = when {
            // A selected id that is missing from this category gives -1, the same value as no
            // selection. Only categories holding that id get a non-negative position.
            selected != null -> maskList.indexOfFirst { it.data.id == selected?.id }
            else -> -1
        }

        PipCategoryItem.selectOrClear(pipCategoryItem, pos)
        builder.add(pipCategoryItem)
    }
    return Result.Success(builder.toList())
}
