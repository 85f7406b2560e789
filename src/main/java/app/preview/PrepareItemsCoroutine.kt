/*
 * Wraps each URI string of the transition data in a PreviewImageItem. Missing data still yields
 * Success, with an empty list.
 */
package app.preview

import com.allelix.foto.collagemaker.ui.feature.preview.PreviewImagesViewModel
import data.flow.Result

suspend fun prepareItems(viewModel: PreviewImagesViewModel) : Result<List<PreviewImageItem>> = viewModel.run {
    Result.Success(transitionData?.itemsUriString?.map {
        PreviewImageItem(it)
    } ?: listOf())
}
