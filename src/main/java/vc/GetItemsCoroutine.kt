/*
 * Builds the pickable image list synchronously as one Success result: gallery repository images
 * come first, then the PiP state's image strings wrapped as UriItem with empty extra fields.
 */
package vc

import app.adapter.click.PickedGalleryItem
import app.collage.data.PipState
import app.collage.data.UriItem
import app.data2.images
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.blur.BgPIPBlurViewModel
import data.flow.Result

class GetItemsCoroutine(
    private val viewModel: BgPIPBlurViewModel,
    private val state: PipState
) {
    operator fun invoke(): Result<List<PickedGalleryItem>> {
        val s = ArrayList<PickedGalleryItem>()
        // Add images from the gallery repository
        s.addAll(viewModel.galleryRepository.images.map { PickedGalleryItem(it) })
        // Add images from the PiP state
        s.addAll(state.images.map { PickedGalleryItem(UriItem(it, "", "")) })
        // There is no failure path; if both sources are empty, the result is an empty list.
        return Result.Success(s)
    }
}
