/*
 * Holds the blur page's dependencies and the blur state that the fragment reads. lazyFlow starts
 * as Result.Initial and carries blurred fills. blurEngine is a lazily built BlurBitmapHelper that
 * receives this view model, the renderer and that same flow.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.blur

import androidx.lifecycle.ViewModel
import app.data2.DraftStore
import app.imaging.BlurBitmapHelper
import app.imaging.BlurRenderer
import kotlinx.coroutines.flow.MutableStateFlow
import data.flow.Result
import app.collage2.CollageFileStore
import app.freestyle.FreeStyleTempFileUseCase as GetFreeStyleTempFileUseCase
import app.collage.data.Background

/**
 * View Model for the blurred background of the free style collage
 */
class BgFSBlurViewModel(
        val galleryRepository: DraftStore,
        val localFileManager: CollageFileStore,
        val getFreeStyleTempFileUseCase: GetFreeStyleTempFileUseCase,
        val getBlurBitmapUseCase: BlurRenderer
): ViewModel() {

    val lazyFlow: MutableStateFlow<Result<Background.BlurFill>> = MutableStateFlow(Result.Initial)

    val blurEngine = lazy {
        BlurBitmapHelper(this, getBlurBitmapUseCase, lazyFlow)
    }
}
