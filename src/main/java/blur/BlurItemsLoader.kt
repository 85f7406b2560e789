/*
 * Builds the images offered for blurring: the gallery repository's images first, then one entry
 * for each collage piece, returned as a Result.Success.
 */
package blur

import app.adapter.click.PickedGalleryItem
import app.collage.data.CollageState
import app.collage.data.UriItem
import app.data2.images
import com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.blur.BgBlurViewModel
import data.flow.Result

class BlurItemsLoader(
    private val viewModel: BgBlurViewModel,
    private val source: CollageState
) : suspend () -> Result.Success<Any> {

    override suspend fun invoke(): Result.Success<Any> {

        val list = ArrayList<PickedGalleryItem>()

        // With 3 gallery images and 2 pieces the list holds 5 items, and the pieces are at
        // positions 3 and 4.
        list.addAll(viewModel.galleryRepository.images.map(::PickedGalleryItem))
        // Only a piece's image path is known, so the other two UriItem fields are empty strings.
        list.addAll(source.pieces.map { collageItem -> PickedGalleryItem(UriItem(collageItem.imagePath, "", "")) })
        return Result.Success(list)
    }

}
