package com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.colors

import androidx.lifecycle.ViewModel
import app.data2.ColorRepository

/**
 * Passed to ColorsDataLoader by the fragment; holds only the private repository.
 */
class BgPIPColorsViewModel(private val colorRepository: ColorRepository): ViewModel() {
}
