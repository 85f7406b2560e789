/*
 * Updates previewSize, which prepareLayout later reads, then returns the background, the view
 * model's options and the mask sized to outputSize.
 */
package app.pip.callbacks

import android.util.Size
import app.collage.data.MaskData
import com.allelix.foto.collagemaker.ui.feature.pip.PipViewModel
import data.flow.Result

suspend fun PipViewModel.prepareLayoutSized(
    outputSize: Size,
    item: MaskData
): data.flow.Result<ChangeImagePip> {
    previewSize = outputSize
    val background = collageBackgroundUseCase(pipState.background).drawable
    val mask = getMaskPipUseCase(item, outputSize)

    return Result.Success(ChangeImagePip(background, options, mask))
}
