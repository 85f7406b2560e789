/*
 * Holds the colour repository and the selected background flow. selectedColor starts as a
 * placeholder flow of null until the fragment replaces it with the shared free style state.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.colors

import androidx.lifecycle.ViewModel
import app.data2.ColorRepository
import app.collage.data.Background
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BgFSColorsViewModel(
    colorRepository: ColorRepository
) : ViewModel() {
    val colorRepository = colorRepository

    /** The free style background, set by the fragment to FreeStyleViewModel.backgroundState. */
    var selectedColor: StateFlow<Background?> = MutableStateFlow(null)
}
