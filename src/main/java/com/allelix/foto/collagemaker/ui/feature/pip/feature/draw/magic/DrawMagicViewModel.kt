package com.allelix.foto.collagemaker.ui.feature.pip.feature.draw.magic

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.data2.MagicDrawRepository

/**
 * Hilt view model that only keeps the injected MagicDrawRepository.
 */
@HiltViewModel
class DrawMagicViewModel @Inject constructor(
    private val magicDrawRepository: MagicDrawRepository
    ) : ViewModel() {

    /** The magic-brush repository (list and bitmaps of the magic brushes). */
    val repository: MagicDrawRepository get() = magicDrawRepository
}
