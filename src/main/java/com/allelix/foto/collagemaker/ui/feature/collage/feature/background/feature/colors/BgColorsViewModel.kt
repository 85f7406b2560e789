/*
 * Builds the background color list and wraps it in resultFlow.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.colors

import androidx.lifecycle.ViewModel
import app.data2.ColorRepository
import app.adapter.click.BaseItem
import app.adapter.click.ColorRectItem
import app.adapter.click.NoneColorItem
import data.flow.resultFlow

class BgColorsViewModel(private val colorRepository: ColorRepository) : ViewModel() {

    /**
     * A NoneColorItem always comes first, then one ColorRectItem per repository color, in order;
     * an empty repository still gives the single none item.
     */
    fun load() = resultFlow<List<BaseItem>> { listOf(NoneColorItem()) + colorRepository.loadColors().map { ColorRectItem(it) } }

}
