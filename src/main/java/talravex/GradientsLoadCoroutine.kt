/*
 * Assembles the gradient picker's items in a fixed order: the "none" entry at position 0, then
 * asset-file gradients, then angle-and-colour gradients. The click listener and selection updater
 * rely on these item types to tell entries apart.
 */
package talravex

import app.adapter.click.BaseItem
import app.adapter.click.GradientColorsItem
import app.adapter.click.GradientItem
import app.adapter.click.NoneColorItem
import app.collage.data.AssetItem
import app.collage.data.GradientColor
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.gradients.BgPipGradientsViewModel
import data.flow.Result

suspend fun BgPipGradientsViewModel.loadGradients(): Result.Success<List<BaseItem>> {
    val adapterItems = mutableListOf<BaseItem>()

    adapterItems.add(NoneColorItem())
    adapterItems.addAll((gradientRepository.getAssetGradients() as List<AssetItem>).map(::GradientItem))
    adapterItems.addAll((gradientRepository.getGradientItems() as List<GradientColor>).map(::GradientColorsItem))

    return Result.Success(adapterItems)
}
