/*
 * Copies an image into the collage cache, records the copy in the gallery repository and returns
 * its uri.
 */
package blur

import app.collage.data.UriItem
import app.data2.images
import com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.blur.BgBlurViewModel
import data.flow.Result

class BlurPrepareImageCoroutine(
    private val viewModel: BgBlurViewModel,
    private val imagePath: String
) : suspend () -> Result.Success<Any> {

    override suspend fun invoke(): Result.Success<Any> {
        val uri = viewModel.getCollageTempFileUseCase.copyToCache(imagePath)
        // Index 0 puts the copy first, so BlurItemsLoader lists it ahead of older gallery images
        // and collage pieces.
        viewModel.galleryRepository.images.add(0, UriItem(uri, "", ""))
        return Result.Success(uri)
    }
}
