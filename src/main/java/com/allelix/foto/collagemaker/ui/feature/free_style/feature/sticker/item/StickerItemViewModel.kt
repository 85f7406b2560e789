/*
 * An Android view model that receives a sticker repository, a sticker image use case, a sticker
 * unlocker and a collage file store through its constructor, and keeps a private selected label
 * string that starts empty.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.sticker.item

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

    private var selectedLabel: String = ""
}
