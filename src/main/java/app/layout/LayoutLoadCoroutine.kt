/*
 * Loads the collage layouts for a size index and renders a preview image for each one. It then
 * returns the items, together with the selected layout's position, as a Result.Success.
 */
package app.layout

import app.adapter.click.CollageLayoutItem
import app.collage.layout.CollageItem
import app.collage.model.CollageLayout
import com.allelix.foto.collagemaker.ui.feature.collage.feature.layout.LayoutFeatureViewModel
import data.flow.Result

internal suspend fun loadLayoutItems(
    model: LayoutFeatureViewModel,
    sizeIndex: Int,
    selected: CollageLayout?
): Result<LayoutFeatureViewModel.ResultData> {
    // Entries that are not CollageItem are dropped here, so the returned index counts positions in
    // infos rather than in the raw repository list.
    val infos = (model.collageRepository.loadCollage(sizeIndex) as List<*>).filterIsInstance<CollageItem>()
    // renderPreview runs once per layout, in list order, and only the absolute path of the file it
    // returns is stored with the item.
    val layouts = infos.map { layout ->
        CollageLayoutItem(layout, model.collageLayoutGeneratePreviewImage.renderPreview(layout).absolutePath)
    }
    // Position of the currently selected layout, or -1 when none matches
    return Result.Success(
        LayoutFeatureViewModel.ResultData(layouts.toMutableList(), infos.indexOfFirst { it.id == selected?.getId() })
    )
}
