/*
 * Prepares a free-style collage session. It deletes the free-style directory left by an earlier
 * session, converts the transition data's image uris into bitmaps for the current canvas size and
 * records their paths in the view model state. It returns those bitmaps with a ratio fitted to the
 * canvas from ASPECT_INS_1_1 and the drawable for the state's background.
 */
package app.freestyle

import app.file.deleteRecursively
import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleViewModel
import app.freestyle.CollageImageSource
import aspectratio.AspectRatio
import data.flow.Result

suspend fun initDataCoroutine(model: FreeStyleViewModel): Result<ChangeImageFreeStyle> {
    // remove the temp file left by a previous free style session
    model.cleanupFreeTempFileUseCase.storage.getFreeStylesDir().deleteRecursively()
    // get uris
    val uris = when (val t = model.transitionData) {
        is CollageImageSource.New -> t.images
        // Missing transition data yields an empty uri list instead of an error.
        null -> emptyList()
    }
    val size = model.canvasSize
    val data = model.changeImagesFreeStyleUseCase.changeImages(uris, size)
    // Cleared first so pieces holds only this run's paths, in the order the use case returns them.
    model.state.pieces.let {
        it.clear()
        it.addAll(data.imagePaths)
    }
    return Result.Success(
        ChangeImageFreeStyle(
        ratio = model.getCollageRatioUseCase.fitSize(
            AspectRatio.ASPECT_INS_1_1,
            model.canvasSize
        ),
        background = model.getCollageBackgroundUseCase
            .execute(
                model.state.background
            ).drawable,
        images = data.bitmaps
    )
    )
}
