package com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.gradient

import androidx.lifecycle.ViewModel
import app.data2.GradientProvider

class BgFSGradientsViewModel(
    gradientRepository: GradientProvider
) : ViewModel() {
    /**
     * Exposed as a public property so code holding the view model can reach the provider.
     */
    val gradientRepository = gradientRepository
}
