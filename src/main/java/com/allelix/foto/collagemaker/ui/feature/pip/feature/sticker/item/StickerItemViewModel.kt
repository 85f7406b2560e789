/*
 * Holds a sticker repository, an image use case, an unlocker and a file store, all supplied at
 * construction, along with a mutable sticker name.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.sticker.item

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.collage2.CollageFileStore
import app.collage2.StickerUnlocker
import app.data2.StickerRepository
import app.imaging.GetStickerImageUseCase

class StickerItemViewModel(
    application: Application,
    val stickerRepository: StickerRepository,
    val getImageUseCase: GetStickerImageUseCase,
    val unlockManager: StickerUnlocker,
    val localFileManager: CollageFileStore
) : AndroidViewModel(application) {

    /**
     * Starts empty, and no code in this class writes it.
     */
    var stickerName = ""
}
