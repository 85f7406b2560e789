/*
 * Applies a chosen aspect ratio to the collage by storing it as the state's ratio and publishing a
 * size fitted to that ratio through sizeChange.
 */
package app.collage.observe

import android.util.SizeF
import com.allelix.foto.collagemaker.ui.feature.collage.CollageViewModel
import aspectratio.AspectRatio

suspend fun changeAspectRatio(viewModel: CollageViewModel, aspectRatio: AspectRatio): Unit =
    with(viewModel) {
        collageState.ratio = SizeF(aspectRatio.widthRatio, aspectRatio.heightRatio)
        // The ratio above is stored even when maxSizeLazy has no value yet, because the early
        // return only skips the size update.
        sizeChange.value = getCollageRatioUseCase.fitSize(aspectRatio, maxSizeLazy.value ?: return)
    }
