/*
 * Holds the dependencies for sticker items: the repository, image loading, unlocking and file
 * storage. It also keeps packId, which starts as an empty string until a caller sets it.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.sticker.item

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.collage2.CollageFileStore
import app.collage2.StickerUnlocker
import app.data2.StickerRepository
import app.imaging.GetStickerImageUseCase

class StickerItemViewModel constructor(
    application: Application,
    val stickerRepository: StickerRepository,
    val getImageUseCase: GetStickerImageUseCase,
    val unlockManager: StickerUnlocker,
    val localFileManager: CollageFileStore
) : AndroidViewModel(application) {

    var packId: String = ""
}
