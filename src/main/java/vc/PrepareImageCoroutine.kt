/*
 * Copies the image at path to a temporary file, puts that file's UriItem at the front of the
 * gallery repository's images and returns the new path.
 */
package vc

import app.collage.data.UriItem
import app.data2.images
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.blur.BgPIPBlurViewModel
import data.flow.Result

class PrepareImageCoroutine(private val viewModel: BgPIPBlurViewModel, private val path: String) {
    suspend operator fun invoke(): Result<String> {
        val f = viewModel.getPipTempFileUseCase.copyToFile(path)
        // Index 0 makes this image first in the list GetItemsCoroutine builds.
        viewModel.galleryRepository.images.add(0, UriItem(f, "", ""))
        return Result.Success(f)
    }
}
