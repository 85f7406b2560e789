package com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.colors

import androidx.lifecycle.ViewModel
import app.data2.ColorRepository

class BgFSColorsViewModel(
    colorRepository: ColorRepository
) : ViewModel() {
    /**
     * Exposed as a public property so code holding the view model can reach the repository.
     */
    val colorRepository = colorRepository
}
