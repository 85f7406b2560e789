package com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.gradient

import androidx.lifecycle.ViewModel
import app.data2.ColorRepository
import app.data2.GradientProvider
import viewmodel.resultFlow

class BgGradientsViewModel(
    colorRepository: ColorRepository,
    private val gradientRepository: GradientProvider
) : ViewModel() {

    /**
     * Each call to load builds a new flow that reads gradients from the provider.
     */
    fun load() = resultFlow { gradientRepository.getGradients() }
}
