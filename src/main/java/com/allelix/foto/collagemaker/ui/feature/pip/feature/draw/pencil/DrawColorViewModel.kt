/*
 * A Hilt view model that holds only the injected color repository, which is public to its callers.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.draw.pencil

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.data2.ColorRepository

@HiltViewModel
class DrawColorViewModel @Inject constructor(
    val colorRepository: ColorRepository
) : ViewModel() {
}
