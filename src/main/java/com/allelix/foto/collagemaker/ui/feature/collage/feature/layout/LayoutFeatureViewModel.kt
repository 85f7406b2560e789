/*
 * Holds the preview renderer and the JSON cache that are passed in. ResultData is what a layout
 * load produces.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.layout

import androidx.lifecycle.ViewModel
import app.adapter.click.CollageLayoutItem
import app.data2.JsonCache
import app.collage4.CollagePreviewRenderer

class LayoutFeatureViewModel(
    val collageLayoutGeneratePreviewImage: CollagePreviewRenderer,
    val collageRepository: JsonCache
) : ViewModel() {

    /**
     * The fragment passes items to a new adapter and selectedIndex to its setSelectedIndex.
     */
    internal data class ResultData(val items: List<CollageLayoutItem>, val selectedIndex: Int)
}
