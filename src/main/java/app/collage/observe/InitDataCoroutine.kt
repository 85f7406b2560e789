/*
 * Builds the first state of a new collage. It deletes old collage files, lays out the chosen
 * images, replaces the view model's collageState, and returns the initial size, background
 * drawable and layout data wrapped in a Result. Only a NewCollage entry is handled; any other
 * entry throws NoWhenBranchMatchedException.
 */
package app.collage.observe

import com.allelix.foto.collagemaker.ui.feature.collage.CollageViewModel
import failure.CollageFailure
import kotlin.NoWhenBranchMatchedException
import app.collage.data.CollageState
import app.collage.observe.CollageState as CollageUiState
import aspectratio.AspectRatio
import data.flow.Result
import app.collage4.ChangeImagesCollageUseCase

suspend fun initData(viewModel: CollageViewModel): Result<CollageUiState.Init> = with(viewModel) {
    // Everything under the collages directory is deleted before any layout work starts.
    cleanupCollageTempFileUseCase.storage.getCollagesDir().deleteRecursively()
    return when (val transitionData = transitionData) {
        is CollageEntry.NewCollage -> transitionData.run {
            val imagePaths = images
            val changeResult = changeImagesCollageUseCase.run {
                // An empty image list takes the same-collage path; otherwise the images and
                // layoutInfoId go to the different-size path.
                if (imagePaths.size == 0) executeSameCollageInternal(images)
                else executeDifferentCollageSizeInternal(images, layoutInfoId)
            }
            this@with.imagePaths = imagePaths
            // Only a DifferentSizeCollageResult can continue; any other result type returns
            // Result.Error with a CollageFailure, and by then imagePaths has already been stored.
            val collageData = changeResult as? ChangeImagesCollageUseCase.CollageChangeResult.DifferentSizeCollageResult
                ?: return Result.Error(CollageFailure())

            // A fresh CollageState is created, so its background is the constructor's default,
            // which is resolved into a drawable below.
            collageState = CollageState(quoLayout = collageData.selectedLayout, pieces = collageData.placements)

            // A new collage always starts at ASPECT_INS_1_1, whatever ratio was used before.
            val collageRatio = AspectRatio.ASPECT_INS_1_1
            val collageSize = getCollageRatioUseCase.fitSize(
                collageRatio,
                maxSizeLazy.value
            )

            val background = getCollageBackgroundUseCase.execute(collageState.background)
            Result.Success(CollageUiState.Init(
                collageSize,
                background.drawable,
                collageData
            ))
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
