/*
 * Holds the blur panel's file store, gallery drafts and blur renderer, and exposes blur results as
 * blurState, which starts at Result.Loading.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.blur

import androidx.lifecycle.ViewModel
import app.collage.data.Background
import data.flow.Result
import app.data2.DraftStore
import app.imaging.BlurBitmapHelper
import app.imaging.BlurRenderer
import kotlinx.coroutines.flow.MutableStateFlow
import app.collage2.CollageFileStore
import app.collage4.CopyToCacheUseCase

class BgBlurViewModel(
    val galleryRepository: DraftStore,
    val localFileManager: CollageFileStore,
    val getCollageTempFileUseCase: CopyToCacheUseCase,
    val getBlurBitmapUseCase: BlurRenderer
) : ViewModel() {

    /**
     * The helper is built lazily, so blurState is already initialized when it is passed in.
     */
    val blurManagerLazy = lazy {
        BlurBitmapHelper(this, getBlurBitmapUseCase, blurState)
    }

    val blurState = MutableStateFlow<Result<Background.BlurFill>>(Result.Loading)

}
