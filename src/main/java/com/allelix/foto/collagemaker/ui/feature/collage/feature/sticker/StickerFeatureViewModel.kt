/*
 * Holds the sticker repository that the sticker fragment reads its packs from.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.sticker

import androidx.lifecycle.ViewModel
import app.data2.StickerRepository

internal class StickerFeatureViewModel internal constructor(
    val stickerRepository: StickerRepository
) : ViewModel()
