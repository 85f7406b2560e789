package pip

import app.collage.data.PackInfo
import com.allelix.foto.collagemaker.ui.feature.pip.feature.sticker.PipStickerFeatureViewModel
import data.flow.Result

/**
 * Loads the sticker packs shown as pages of the pip sticker feature.
 */
class LoadStickerPacksSuspend(
    private val viewModel: PipStickerFeatureViewModel
) : suspend () -> Result<List<PackInfo>> {

    override suspend fun invoke(): Result<List<PackInfo>> =
        Result.Success(viewModel.stickerRepository.getPacks())
}
