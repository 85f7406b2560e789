/*
 * Provides border colors: one ColorRectItem per repository color, in order, wrapped by resultFlow,
 * with no leading none item, unlike the background colors.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.border

import androidx.lifecycle.ViewModel
import app.data2.ColorRepository
import app.adapter.click.BaseItem
import app.adapter.click.ColorRectItem
import data.flow.resultFlow

class BorderFeatureViewModel(val colorRepository: ColorRepository) : ViewModel() {

    fun load() = resultFlow<List<BaseItem>> { colorRepository.loadColors().map { ColorRectItem(it) } }
}
