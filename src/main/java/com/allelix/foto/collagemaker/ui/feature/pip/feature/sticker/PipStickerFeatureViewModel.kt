/*
 * Holds the StickerRepository; the sticker screen passes this view model to
 * LoadStickerPacksSuspend.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.sticker

import androidx.lifecycle.ViewModel
import app.data2.StickerRepository

class PipStickerFeatureViewModel(
    val stickerRepository: StickerRepository
) : ViewModel()
