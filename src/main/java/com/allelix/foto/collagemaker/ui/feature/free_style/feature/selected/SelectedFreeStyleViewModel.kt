package com.allelix.foto.collagemaker.ui.feature.free_style.feature.selected

import android.app.Application
import android.util.Size
import androidx.lifecycle.AndroidViewModel
import app.collage2.CollageFileStore
import data.flow.Result
import data.flow.createLoadingStateFlow
import app.freestyle.ChangeImagesFreeStyleUseCase

/**
 * ViewModel for the selected free style piece.
 */
class SelectedFreeStyleViewModel(
        application: Application,
        val localFileManager: CollageFileStore,
        private val changeImagesFreeStyleUseCase: ChangeImagesFreeStyleUseCase
) : AndroidViewModel(application) {

    /** The file store, as the replace screen's camera handler reads it. */
    @JvmField
    val fileStore: CollageFileStore = localFileManager

    /** Java callers (ObjectClickListener's camera case) read the store through a getter. */
    fun getFileStore(): CollageFileStore = fileStore

    /**
     * Returns a flow with the result of preparing the image at [imagePath] for [size].
     */
    fun prepareImage(
            imagePath: String,
            size: Size
    ) = createLoadingStateFlow(this) {
        // The use case runs inside the loading flow, and whatever it returns is wrapped as
        // Success. A thrown exception is left to createLoadingStateFlow.
        Result.Success(changeImagesFreeStyleUseCase(imagePath, size))
    }
}
