/*
 * Fetches the sticker packs from the view model's repository and always wraps them in a successful
 * result.
 */
package app.fragment.hilt

import com.allelix.foto.collagemaker.ui.feature.collage.feature.sticker.StickerFeatureViewModel
import app.collage.data.PackInfo
import data.flow.Result

internal suspend fun getStickers(viewModel: StickerFeatureViewModel): Result<List<PackInfo>> {
    val packs = viewModel.stickerRepository.getPacks()
    return Result.Success(packs)
}
