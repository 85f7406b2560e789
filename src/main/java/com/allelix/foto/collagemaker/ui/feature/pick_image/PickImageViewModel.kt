package com.allelix.foto.collagemaker.ui.feature.pick_image

import androidx.lifecycle.ViewModel
import app.data2.DraftStore
import pickimage.PickConfig

class PickImageViewModel(val galleryRepository: DraftStore) : ViewModel() {

    /**
     * Reading this before the fragment assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var configPick: PickConfig.PickOptions

    fun requireConfig(): PickConfig.PickOptions = configPick

    /** The allowed selection count (min..max) of the current pick. */
    fun getSelectionLimit(): PickConfig.PickOptions = configPick

}
