package app.freestyle

import android.util.SizeF
import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleViewModel
import aspectratio.AspectRatio

/**
 * Applies a selected aspect ratio to the free style canvas.
 */
class ChangeAspectRatioContinuation(
    private val model: FreeStyleViewModel,
    private val aspectRatio: AspectRatio
) {
    /**
     * Records the ratio and publishes the canvas size fitted to it.
     */
    suspend operator fun invoke(): Boolean {
        // The requested ratio is pushed before fitting, so history keeps the ratio, not the fitted
        // size.
        model.state.ratio = SizeF(aspectRatio.width, aspectRatio.height)

        val sizeUseCase = model.getCollageRatioUseCase

        val canvasSize = model.canvasSize

        val finalSize = sizeUseCase.fitSize(aspectRatio, canvasSize)

        model.ratioData.value = finalSize

        // Always returns true.
        return true
    }
}
