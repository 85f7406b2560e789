/*
 * Keeps the pip gradient panel's GradientProvider across configuration changes.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.gradients

import androidx.lifecycle.ViewModel
import app.data2.GradientProvider

class BgPipGradientsViewModel(val gradientRepository: GradientProvider) : ViewModel() {
}
