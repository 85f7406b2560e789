package com.allelix.foto.collagemaker.ui.feature.collage

import androidx.lifecycle.ViewModel
import app.editor.item.Sticker
import flow.launchCollect
import image.ImageSelection
import app.imaging.ScreenSizeProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import app.collage.data.Background
import app.collage.data.CollageState
import app.collage.data.EditMode
import app.collage.data.WrapData
import app.collage.observe.CollageEntry
import provider.Provider
import app.collage4.ChangeImagesCollageUseCase
import app.collage4.CollageBackgroundUseCase
import app.collage4.CollageSizeUseCase
import app.collage4.CollageStorage
import app.collage4.CollageStorageHolder

class CollageViewModel(
    val cleanupCollageTempFileUseCase: CollageStorageHolder,
    val changeImagesCollageUseCase: ChangeImagesCollageUseCase,
    val getCollageRatioUseCase: CollageSizeUseCase,
    val getCollageBackgroundUseCase: CollageBackgroundUseCase,
    val saveCollageUseCase: CollageStorage,
    val maxSizeHelper: ScreenSizeProvider
) : ViewModel() {

    var changeBackgroundJob: Job? = null
    var imageJob: ImageSelection? = null

    lateinit var transitionData: CollageEntry

    var imagePaths: List<String> = emptyList()
    var selectedLayout: Sticker? = null
    var layouts: List<Sticker> = emptyList()
    var collageState = CollageState()

    val layoutSelectionState = MutableStateFlow(WrapData<Any>())
    val imageJobState = MutableStateFlow<Any?>(null)
    val resultState = MutableStateFlow<Pair<Any?, Boolean>>(null to false)
    val ratioState = MutableStateFlow(-1.0f)

    val zoomState = MutableStateFlow(0f)
    val rotationState = MutableStateFlow(0f)
    val indexState = MutableStateFlow(0)

    val changeBackgroundState = MutableStateFlow<Any?>(null)
    val providerState = MutableStateFlow<Any?>(null)
    val resetImagesState = MutableStateFlow<Any?>(null)
    val resetLayoutState = MutableStateFlow<Any?>(null)

    val imagesChangedState = MutableStateFlow<Any?>(null)
    val showDialogState = MutableStateFlow<Any?>(null)
    val cropState = MutableStateFlow<Any?>(null)
    val saveState = MutableStateFlow<Any?>(null)
    val exportState = MutableStateFlow<Any?>(null)
    val loadingState = MutableStateFlow<Any?>(null)
    val errorState = MutableStateFlow<Any?>(null)
    val featureState = MutableStateFlow<Any?>(null)

    /**
     * The content size is read once on first access and then cached. Later changes to the
     * provider's size are not seen.
     */
    val maxSizeLazy = lazy { maxSizeHelper.contentSize }


    fun updateProvider(provider: Provider<*>) {
        providerState.value = provider
    }

    /**
     * A newer background cancels the change still running, so only the latest choice is collected
     * into changeBackgroundState.
     */
    fun changeBackground(background: Background) {
        // A newer background replaces any change still in progress
        changeBackgroundJob?.cancel(null)

        changeBackgroundJob = launchCollect(changeBackgroundState) {
            // The chosen background is stored in collageState before its value is fetched from the
            // use case.
            collageState.background = background

            getCollageBackgroundUseCase(background).value
        }
    }

    /**
     * resetImagesState is a StateFlow, so setting true again while it still holds true emits
     * nothing new.
     */
    fun resetImages() {
        imageJob = null
        imageJobState.value = null
        resetImagesState.value = true
    }

    /**
     * The layout selection is cleared both in the field and in its flow before the reset is
     * signalled. resetLayoutState skips repeated equal values.
     */
    fun resetLayout() {
        selectedLayout = null
        layoutSelectionState.value = WrapData<Any>()
        resetLayoutState.value = true
    }

    fun setFeature(feature: EditMode) {
        featureState.value = feature
    }

    /**
     * Repeated calls while the value is still true do not re-emit.
     */
    fun showDialog() {
        showDialogState.value = true
    }

}
