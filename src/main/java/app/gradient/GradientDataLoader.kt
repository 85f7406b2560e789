/*
 * Builds the gradient list for the background screen from the view model's repository, image
 * gradients first, then colour gradients.
 */
package app.gradient

import app.adapter.click.BaseItem
import app.adapter.click.GradientColorsItem
import app.adapter.click.GradientItem
import app.collage.data.AssetItem
import app.collage.data.GradientColor
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.gradient.BgFSGradientsViewModel
import data.flow.Result

suspend fun getData(viewModel: BgFSGradientsViewModel): Result<List<BaseItem>> {
    val items = mutableListOf<BaseItem>()

    // Casting to List<*> and filtering by type silently drops any element that is not an
    // AssetItem; the same holds for GradientColor below.
    val assetGradients = (viewModel.gradientRepository.getAssetGradients() as List<*>).filterIsInstance<AssetItem>().map { GradientItem(it) }
    items.addAll(assetGradients)

    val customGradients = (viewModel.gradientRepository.getGradientItems() as List<*>).filterIsInstance<GradientColor>().map { GradientColorsItem(it) }
    items.addAll(customGradients)

    return Result.Success(items)
}
