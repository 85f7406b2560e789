/*
 * Builds the blur picker's items as a suspending producer. Gallery repository images come first,
 * then each path in the free-style state's pieces, wrapped as a UriItem with empty other fields.
 */
package blurbackground

import app.adapter.click.PickedGalleryItem
import app.collage.data.FreeStyleState
import app.collage.data.UriItem
import app.data2.images
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.blur.BgFSBlurViewModel
import data.flow.Result

class GetItemsCoroutine(
    private val viewModel: BgFSBlurViewModel,
    private val state: FreeStyleState
) : suspend () -> Result<List<PickedGalleryItem>> {
    override suspend fun invoke(): Result<List<PickedGalleryItem>> {
        val initialList = arrayListOf<PickedGalleryItem>()

        viewModel.galleryRepository.images.forEach { uri ->
            initialList.add(PickedGalleryItem(uri))
        }

        state.pieces.forEach { path ->
            initialList.add(PickedGalleryItem(UriItem(path, "", "")))
        }
        // The result is always Success; an empty repository with no pieces yields an empty list.
        return Result.Success<List<PickedGalleryItem>>(initialList)
    }
}
