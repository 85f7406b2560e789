/*
 * Holds the blur state for the pip background screen. lazyDispatcher starts at Result.Initial and
 * is the flow BlurBitmapHelper writes to. LazyFactory creates that helper on first use. The
 * background flow and sink start as an empty flow and a no-op until the fragment points them at
 * the pip view model.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.blur

import androidx.lifecycle.ViewModel

import factory.LazyFactory

import app.collage2.CollageFileStore
import app.pip.PipTempFileUseCase
import app.data2.DraftStore
import app.imaging.BlurBitmapHelper
import app.imaging.BlurRenderer
import app.collage.data.Background
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import data.flow.Result

class BgPIPBlurViewModel(
    val galleryRepository: DraftStore,
    val localFileManager: CollageFileStore,
    val getPipTempFileUseCase: PipTempFileUseCase,
    val getBlurBitmapUseCase: BlurRenderer,
) : ViewModel() {

    val lazyDispatcher: MutableStateFlow<Result<Background.BlurFill>> = MutableStateFlow(Result.Initial)

    val blurProcessor =
        LazyFactory.create {
            BlurBitmapHelper(this, getBlurBitmapUseCase, lazyDispatcher)
        }

    /** The pip screen's current background; the fragment points it at PipViewModel.currentBackground. */
    var backgroundLiveData: StateFlow<Background?> = MutableStateFlow(null)

    /** Receives the backgrounds set here; the fragment points it at PipViewModel.updateBackground. */
    var backgroundSink: (Background) -> Unit = {}

    /**
     * Before the fragment assigns backgroundSink, the call goes to the no-op default and the
     * background is lost.
     */
    fun updateBackground(background: Background) = backgroundSink(background)
}
