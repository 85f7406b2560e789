/*
 * Holds the sticker repository that the sticker fragment loads its packs from.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.sticker

import androidx.lifecycle.ViewModel
import app.data2.StickerRepository

class FreeStyleStickerFeatureViewModel(
    val stickerRepository: StickerRepository
) : ViewModel()
