package com.allelix.foto.collagemaker.ui.feature.free_style

import android.util.Size
import androidx.lifecycle.ViewModel
import app.collage.data.Background
import app.collage.data.FreeStyleState
import data.SelectedFeature
import app.collage.data.WrapData
import app.collage4.CollageBackgroundUseCase
import app.collage4.CollageSizeUseCase
import app.editor.item.Sticker
import app.freestyle.CollageImageSource
import app.imaging.ScreenSizeProvider
import app.sticker.BitmapSticker
import flows.launchCollect
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import freestyleusecase.CleanupFreeTempFileUseCase
import freestyleusecase.ChangeImagesFreeStyleUseCase
import freestyleusecase.SaveFreeStyleUseCase
import providers.ImageProvider

/**
 * Shared at activity scope by the fragment and its nested feature screens.
 */
class FreeStyleViewModel(
    private val getCollageBackgroundUseCase: CollageBackgroundUseCase,
    private val cleanupFreeTempFileUseCase: CleanupFreeTempFileUseCase,
    private val changeImagesFreeStyleUseCase: ChangeImagesFreeStyleUseCase,
    private val getCollageRatioUseCase: CollageSizeUseCase,
    private val saveFreeStyleUseCase: SaveFreeStyleUseCase,
    private val maxSizeHelper: ScreenSizeProvider
) : ViewModel() {
    /**
     * Starts with code 3, meaning nothing is selected.
     */
    val stateData: MutableStateFlow<WrapData<Sticker>> =
        MutableStateFlow(WrapData(null, 3))
    val loadingData = MutableStateFlow<Any?>(null)
    val providerData = MutableStateFlow<ImageProvider<*>?>(null)
    val backgroundData = MutableStateFlow<Any?>(null)
    val ratioData = MutableStateFlow<Any?>(null)
    val exitData = MutableStateFlow<Boolean?>(null)
    val adsData = MutableStateFlow<Boolean?>(null)
    val dialogData = MutableStateFlow<Boolean?>(null)
    val featureData = MutableStateFlow<SelectedFeature?>(null)
    private val state = FreeStyleState()
    var selectedItem: Sticker? = null
    var selectedFeature: BitmapSticker? = null
    var imageList: List<Sticker> = listOf()
    var featureList: List<BitmapSticker> = listOf()
    var transitionData: CollageImageSource? = null
    var changeBackgroundJob: Job? = null
    /**
     * Computed once on first access and reused afterwards.
     */
    private val canvasSize: Size by lazy {
        maxSizeHelper.getContentSize()
    }

    fun setProvider(provider: ImageProvider<*>) {
        providerData.value = provider
    }

    fun changeBackground(data: Background) {
        // The previous load is cancelled so only the latest background request's result reaches
        // backgroundData.
        changeBackgroundJob?.cancel()
        changeBackgroundJob = launchCollect(backgroundData) {
            state.setBackground(data)
            getCollageBackgroundUseCase.execute(data).background
        }
    }

    fun resetSelection() {
        selectedItem = null
        // Resets the selection state to code 3 and signals adsData with true.
        stateData.value = WrapData(null, 3)
        adsData.value = true
    }

    fun selectFeature(feature: SelectedFeature) {
        featureData.value = feature
    }

    fun showDialog() {
        dialogData.value = true
    }

    fun notifyBackgroundChanged() {
        exitData.value = true
    }

    fun getCanvasSize() = canvasSize
}
