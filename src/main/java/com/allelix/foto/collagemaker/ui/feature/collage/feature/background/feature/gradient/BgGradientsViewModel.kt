/*
 * Produces the gradient choices as one BaseItem list wrapped by resultFlow, taking data only from
 * the GradientProvider.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.gradient

import androidx.lifecycle.ViewModel
import app.data2.ColorRepository
import app.data2.GradientProvider
import app.adapter.click.BaseItem
import app.adapter.click.GradientColorsItem
import app.adapter.click.GradientItem
import app.collage.data.AssetItem
import app.collage.data.GradientColor
import data.flow.resultFlow

class BgGradientsViewModel(
    colorRepository: ColorRepository,
    private val gradientRepository: GradientProvider
) : ViewModel() {

    /**
     * Asset gradients come first as GradientItem, then color gradients as GradientColorsItem;
     * casting to List<*> and filtering by type drops elements of any other type instead of
     * throwing.
     */
    fun load() = resultFlow<List<BaseItem>> {
        (gradientRepository.getAssetGradients() as List<*>).filterIsInstance<AssetItem>().map { GradientItem(it) } +
            (gradientRepository.getGradientItems() as List<*>).filterIsInstance<GradientColor>().map { GradientColorsItem(it) }
    }
}
