package com.allelix.foto.collagemaker.ui.feature.collage

import androidx.lifecycle.ViewModel
import app.editor.item.Sticker
import android.graphics.drawable.Drawable
import android.util.Size
import app.collage.model.CollageLayout
import app.premium.ToolVisibility
import app.sticker.StickerFactory
import core.CollagePiece as ImageSelection
import data.flow.launchCollect
import model.PieceDrawable
import app.imaging.ScreenSizeProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import app.collage.data.Background
import app.collage.data.CollageState
import app.collage.data.EditMode
import app.collage.data.WrapData
import app.collage.observe.CollageEntry
import javax.inject.Provider
import app.collage4.ChangeImagesCollageUseCase
import app.collage4.CollageBackgroundUseCase
import app.collage4.CollageSizeUseCase
import app.collage4.CopyToCacheUseCase
import app.collage4.CollageStorageHolder

class CollageViewModel(
    val cleanupCollageTempFileUseCase: CollageStorageHolder,
    val changeImagesCollageUseCase: ChangeImagesCollageUseCase,
    val getCollageRatioUseCase: CollageSizeUseCase,
    val getCollageBackgroundUseCase: CollageBackgroundUseCase,
    val saveCollageUseCase: CopyToCacheUseCase,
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
    val imageJobState = MutableStateFlow<ImageSelection?>(null)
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

    /** The layout to show, and whether the pieces' photos carry over to it. */
    val layoutEvent = MutableStateFlow<Pair<CollageLayout?, Boolean>>(null to false)
    val radius = MutableStateFlow(collageState.radius)
    val resizePercent = MutableStateFlow(collageState.resizePercent)
    val padding = MutableStateFlow(collageState.padding)
    val borderColor = MutableStateFlow(collageState.borderColor)
    val pendingSticker = MutableStateFlow<StickerFactory?>(null)
    val collageResetRequested = MutableStateFlow(false)
    val stickerResetRequested = MutableStateFlow(false)
    val sizeChange = MutableStateFlow<Size?>(null)
    val stickerInvalidate = MutableStateFlow<WrapData<Any>?>(null)
    val viewUpdate = MutableStateFlow<PieceDrawable?>(null)

    /** A new photo for the selected piece (the selected and replace panels set it). */
    val pieceData: MutableStateFlow<PieceDrawable?>
        get() = viewUpdate

    /** Degrees to turn the selected piece by; set back to 0 once applied. */
    val rotation: MutableStateFlow<Float>
        get() = rotationState

    /** Requests to flip the selected piece vertically (D) or horizontally (E); reset once applied. */
    val optionDVisible = MutableStateFlow(false)
    val optionEVisible = MutableStateFlow(false)
    val clearEvent = MutableStateFlow<WrapData<Any>?>(null)
    val refreshEvent = MutableStateFlow<WrapData<Any>?>(null)
    val scaleEvent = MutableStateFlow(1f)
    val appBarState = MutableStateFlow(ToolVisibility.UN_USE)

    /**
     * The content size is read once on first access and then cached. Later changes to the
     * provider's size are not seen.
     */
    val maxSizeLazy = lazy { maxSizeHelper.getContentSize() }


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

            getCollageBackgroundUseCase.execute(background).drawable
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

    /** The selected sticker (a text sticker while the text panel is open). */
    val selectedItem: Sticker?
        get() = selectedLayout

    /** The selected sticker, for the text panels. */
    val sticker: Sticker?
        get() = selectedLayout

    /** The sticker selection, as the text align panel reads it. */
    val alignmentFlow: Flow<WrapData<Sticker?>>
        get() = layoutSelectionState.map { WrapData(it.data as? Sticker, it.uid) }

    /** Drops the sticker selection (the field and its flow) without the layout-reset signal. */
    fun clearSelection() {
        selectedLayout = null
        layoutSelectionState.value = WrapData<Any>()
    }

    fun notifyChanged() = refresh()

    /** The text colour panel's names for the same selection, redraw and edit-mode calls. */
    val selectedSticker: Sticker?
        get() = selectedLayout

    val selectionState: MutableStateFlow<WrapData<Any>>
        get() = layoutSelectionState

    fun notifyStickerChanged() = refresh()

    fun commitChanges() = refresh()

    fun setEditMode(mode: EditMode) = setFeature(mode)

    /** Redraws the sticker layer, after a sticker changed in place. */
    fun refresh() {
        stickerInvalidate.value = WrapData<Any>()
    }

    /** Drops the sticker selection when a sticker panel closes. */
    fun release() {
        resetLayout()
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

    /** A picked sticker image becomes the pending sticker, which the collage screen adds. */
    fun addSticker(result: sticker.result.StickerResult) {
        val provider = app.editor.provider.BitmapProvider(false, result.path, false, result.bitmap,
            app.model.data.StickerType.valueOf(result.type.name))
        pendingSticker.value = StickerFactory { context -> provider.create(context) }
    }

    /** The sticker panels hand their picked sticker over under this name. */
    fun setResult(result: sticker.result.StickerResult) = addSticker(result)

    /** A text sticker request adds a new, empty text sticker the same way. */
    fun addSticker(result: sticker.result.TextStickerResult) {
        pendingSticker.value = StickerFactory { context -> app.sticker2.TextSticker(context) }
    }

}
