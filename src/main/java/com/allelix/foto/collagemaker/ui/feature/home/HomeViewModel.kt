/*
 * ViewModel for the home screen; it receives a PipLayoutRepository when constructed but does not
 * keep it as a property.
 */
package com.allelix.foto.collagemaker.ui.feature.home

import androidx.lifecycle.ViewModel
import app.data2.PipLayoutRepository

class HomeViewModel(
    pipLayoutRepository: PipLayoutRepository,
) : ViewModel()
