/*
 * An empty Hilt view model with no state and no injected dependencies.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.draw.neon

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DrawNeonViewModel @Inject constructor(
) : ViewModel() {
}
