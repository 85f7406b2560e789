/*
 * Holds the layout picker's preview renderer, its JSON cache and the transition type taken from
 * the intent.
 */
package com.allelix.foto.collagemaker.ui.feature.select_layout

import androidx.lifecycle.ViewModel
import app.collage4.CollagePreviewRenderer
import app.data2.JsonCache

class SelectLayoutViewModel(val previewImageGenerator: CollagePreviewRenderer, val collageRepository: JsonCache)
    : ViewModel() {

    var transitionType = 1

}
