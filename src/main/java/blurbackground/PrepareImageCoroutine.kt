/*
 * Prepares an image for blur. The use case turns the given path into a temp-file path, which is
 * inserted at the front of the gallery repository's images and returned as Success.
 */
package blurbackground

import app.collage.data.UriItem
import app.data2.images
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.blur.BgFSBlurViewModel
import data.flow.Result

class PrepareImageCoroutine(
    private val viewModel: BgFSBlurViewModel,
    private val path: String
) : suspend () -> Result<String> {
    override suspend fun invoke(): Result<String> {
        val processedPath = viewModel.getFreeStyleTempFileUseCase(path)
        // Inserting at index 0 puts the new image before older ones when GetItemsCoroutine lists
        // them.
        viewModel.galleryRepository.images.add(0, UriItem(processedPath, "", ""))
        return Result.Success(processedPath)
    }
}
