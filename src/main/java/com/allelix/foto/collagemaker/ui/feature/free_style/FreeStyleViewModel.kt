/*
 * Holds the free-style editor's shared state: flows the fragment collects, plus the current
 * selection, image lists, background and canvas size. Setter methods push values into these flows,
 * and many members are aliases that read the same fields or lead to the same few flows. State
 * flows keep their latest value and replay it to new collectors, while exitData and dialogData
 * only pass on events.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style

import android.graphics.drawable.Drawable
import android.util.Size
import app.premium.ToolVisibility
import androidx.lifecycle.ViewModel
import app.collage.data.Background
import app.collage.data.FreeStyleState
import app.collage.data.EditMode as SelectedFeature
import app.collage.data.WrapData
import app.collage4.CollageBackgroundUseCase
import app.collage4.CollageSizeUseCase
import app.editor.item.Sticker
import app.freestyle.CollageImageSource
import app.imaging.ScreenSizeProvider
import app.sticker.BitmapSticker
import data.flow.launchCollect
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.freestyle.CleanupFreeTempFileUseCase
import app.freestyle.ChangeImagesFreeStyleUseCase
import app.freestyle.SaveFreeStyleUseCase
import app.sticker.StickerFactory
import app.editor.provider.BitmapProvider
import sticker.result.StickerResult

class FreeStyleViewModel(
    val getCollageBackgroundUseCase: CollageBackgroundUseCase,
    val cleanupFreeTempFileUseCase: CleanupFreeTempFileUseCase,
    val changeImagesFreeStyleUseCase: ChangeImagesFreeStyleUseCase,
    val getCollageRatioUseCase: CollageSizeUseCase,
    val saveFreeStyleUseCase: SaveFreeStyleUseCase,
    val maxSizeHelper: ScreenSizeProvider
) : ViewModel() {
    /**
     * Starts as WrapData(null, 3), the same value resetSelection writes, so the first collection
     * sees no selection.
     */
    val stateData: MutableStateFlow<WrapData<Sticker>> =
        MutableStateFlow(WrapData(null, 3))
    val loadingData = MutableStateFlow<ToolVisibility?>(null)
    val providerData = MutableStateFlow<StickerFactory?>(null)
    val backgroundData = MutableStateFlow<Drawable?>(null)
    val ratioData = MutableStateFlow<Size?>(null)
    /**
     * No replay: tryEmit drops the event if nobody collects, and the one-slot buffer lets it
     * succeed while a collector is busy.
     */
    val exitData = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val adsData = MutableStateFlow<Boolean?>(null)
    val dialogData = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val featureData = MutableStateFlow<SelectedFeature?>(null)
    val state = FreeStyleState()
    var selectedItem: Sticker? = null
    var selectedFeature: BitmapSticker? = null
    var imageList: List<Sticker> = listOf()
    var featureList: List<BitmapSticker> = listOf()
    var transitionData: CollageImageSource? = null
    var changeBackgroundJob: Job? = null
    /**
     * Read once from maxSizeHelper on first access; later reads keep that size.
     */
    val canvasSize: Size by lazy {
        maxSizeHelper.getContentSize()
    }

    fun setProvider(provider: StickerFactory) {
        providerData.value = provider
    }

    fun changeBackground(data: Background) {
        // Cancels the previous background job, so an earlier, slower request cannot publish after
        // a newer one.
        changeBackgroundJob?.cancel()
        changeBackgroundJob = launchCollect(backgroundData) {
            // state and backgroundState take the new background inside the launched block, before
            // the use case builds the drawable.
            state.background = data
            backgroundState.value = data
            getCollageBackgroundUseCase.execute(data).drawable
        }
    }

    fun resetSelection() {
        selectedItem = null
        stateData.value = WrapData(null, 3)
        // adsData is a state flow: setting true while it is already true emits nothing, so
        // StickerResetCollector runs only when the value changes to true.
        adsData.value = true
    }

    fun selectFeature(feature: SelectedFeature) {
        featureData.value = feature
    }

    fun showDialog() {
        dialogData.tryEmit(true)
    }

    fun notifyBackgroundChanged() {
        exitData.tryEmit(true)
    }

    /** The free style state flow of the selected sticker, as the text features read it. */
    val stickerState: MutableStateFlow<WrapData<Sticker>>
        get() = stateData
    val stickerSelection: MutableStateFlow<WrapData<Sticker>>
        get() = stateData

    /** The current background, as the background features read it. */
    val backgroundState = MutableStateFlow(state.background)

    /** The selected sticker (text or image) on the sticker layer. */
    val currentSticker: Sticker?
        get() = selectedItem
    val currentItem: Sticker?
        get() = selectedItem

    /** The selected photo of the drag layer. */
    var selectedSticker: BitmapSticker?
        get() = selectedFeature
        set(value) {
            selectedFeature = value
        }

    val size: Size
        get() = canvasSize

    fun setEditMode(mode: SelectedFeature) = selectFeature(mode)

    /** Redraws the sticker layer after the selected sticker changed. */
    fun redraw() = notifyBackgroundChanged()

    fun notifyStickerChanged() = redraw()

    fun update() = redraw()

    /** Redraws the drag layer after the selected photo changed. */
    fun refresh() = showDialog()

    fun onFeatureClosed() = resetSelection()

    /** A sticker picked in the sticker feature: the fragment adds it through [providerData]. */
    fun onStickerPicked(result: StickerResult) {
        // StickerType.valueOf throws IllegalArgumentException if the result type's name has no
        // matching StickerType constant.
        val provider = BitmapProvider(false, result.path, false, result.bitmap,
            app.model.data.StickerType.valueOf(result.type.name))
        // The factory builds the sticker only when it is invoked with a context.
        setProvider(StickerFactory { context -> provider.create(context) })
    }
}
