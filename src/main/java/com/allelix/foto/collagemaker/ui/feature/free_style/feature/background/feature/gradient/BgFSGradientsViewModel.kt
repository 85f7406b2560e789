package com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.gradient

import androidx.lifecycle.ViewModel
import app.data2.GradientProvider
import app.collage.data.Background
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BgFSGradientsViewModel(
    gradientRepository: GradientProvider
) : ViewModel() {
    /**
     * Exposed as a public property so code holding the view model can reach the provider.
     */
    val gradientRepository = gradientRepository

    /** The free style background, set by the fragment to FreeStyleViewModel.backgroundState. */
    var selectedBackground: StateFlow<Background?> = MutableStateFlow(null)

    /** Receives a picked gradient; the fragment points it at FreeStyleViewModel.changeBackground. */
    var backgroundSink: (Background) -> Unit = {}

    fun selectBackground(background: Background) = backgroundSink(background)
}
