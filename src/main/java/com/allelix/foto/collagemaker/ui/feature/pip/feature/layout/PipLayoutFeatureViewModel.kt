/*
 * Exposes the injected pip layout repository to the layout fragment, which passes this model to
 * getLayoutCoroutine.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.layout

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.data2.PipLayoutRepository

@HiltViewModel
class PipLayoutFeatureViewModel @Inject constructor(
    val pipLayoutRepository: PipLayoutRepository,
) : ViewModel() {
}
