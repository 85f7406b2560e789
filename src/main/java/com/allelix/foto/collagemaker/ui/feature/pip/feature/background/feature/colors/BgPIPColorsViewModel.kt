package com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.colors

import androidx.lifecycle.ViewModel
import app.data2.ColorRepository
import app.collage.data.Background
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Passed to ColorsDataLoader by the fragment; holds only the private repository.
 */
class BgPIPColorsViewModel(val colorRepository: ColorRepository): ViewModel() {
    /** The colour source, for the panel's loader (ColorsDataLoader). */
    val repository: ColorRepository
        get() = colorRepository

    /** The pip screen's current background; the fragment points it at PipViewModel.currentBackground. */
    var backgroundState: StateFlow<Background?> = MutableStateFlow(null)
}
