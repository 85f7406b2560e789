package com.allelix.foto.collagemaker.ui.feature.pip

import android.graphics.drawable.Drawable
import android.util.Size
import androidx.lifecycle.ViewModel
import app.collage.data.Background
import app.collage.data.DrawMode
import app.collage.data.DrawState
import app.collage.data.EditMode
import app.collage.data.MaskData
import app.collage.data.PipState
import app.collage.data.WrapData
import app.collage4.CollageBackgroundUseCase
import app.collage5.CacheHolder
import app.collage5.CollageItemMapper
import app.collage5.ImageCopier
import app.collage5.ImagePipUseCase
import app.collage5.ImageStorage
import app.collage2.CollageFileStore
import app.draw.BrushDrawingView
import app.editor.item.Sticker
import app.editor.provider.ItemProvider
import app.mask.Mask
import app.pip.callbacks.PipMaskSource
import app.premium.ToolVisibility
import app.sticker.BitmapSticker
import data.flow.launchCollect
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Stack

/**
 * Shared at activity scope by PipFragment and its nested feature screens (layouts, background,
 * stickers, text, draw). Holds the editing state that outlives the fragment's views.
 */
class PipViewModel(
    val getCollageBackgroundUseCase: CollageBackgroundUseCase,
    val imageStorage: ImageStorage,
    val cacheHolder: CacheHolder,
    val changeImagesPipUseCase: ImagePipUseCase,
    val imageCopier: ImageCopier
) : ViewModel() {

    /** Set by PipFragment from its arguments before initData runs. */
    lateinit var transitionData: PipMaskSource

    /** Size of the preview area, stored by initData and prepareLayoutSized. */
    var previewSize: Size? = null

    val pipState = PipState()

    /** Photos placed in the mask, kept while the fragment's views are re-created. */
    var options: List<BitmapSticker> = emptyList()

    /** Stickers and texts on top, kept while the fragment's views are re-created. */
    var layouts: List<Sticker> = emptyList()

    /** Strokes of the drawing layer, kept while the fragment's views are re-created. */
    var pointHistory: Stack<BrushDrawingView.StrokeItem>? = null

    /** The selected sticker, or null. */
    var sticker: Sticker? = null

    /** Last chosen page of the draw feature. */
    var stepIndex = 0

    val toolbarMode = MutableStateFlow(ToolVisibility.HIDE)
    val providerFlow = MutableStateFlow<ItemProvider<*>?>(null)
    val stateFlow = MutableStateFlow(WrapData<Sticker>())
    val editModeFlow = MutableStateFlow(EditMode.NONE)
    val isDrawing = MutableStateFlow(false)
    val currentBackground = MutableStateFlow<Background>(pipState.background)
    val backgroundDrawable = MutableStateFlow<Drawable?>(null)
    /** A shared flow, not a state flow: a mode whose style equals the last one (neon after pencil) must still re-emit. */
    val drawStateFlow = MutableSharedFlow<DrawState?>(replay = 1, onBufferOverflow = kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST)
    val layoutChangeEvent = MutableStateFlow<Pair<MaskData, Boolean>?>(null)
    val redrawFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val clearSelectionFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** true = undo, false = redo, for the drawing layer. */
    val undoRedoFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** Same flow as isDrawing, under the name the draw screen's click handler uses. */
    val drawingActive: MutableStateFlow<Boolean>
        get() = isDrawing

    /** Same flow again: the draw button's click sets it true (a field for the Java click listener). */
    @JvmField
    val drawClicked: MutableStateFlow<Boolean> = isDrawing

    val drawModeState = DrawModeState()
    val editorState = EditorState()

    /** File store and context used by saveImage. */
    val savePipUseCase = SavePipUseCase(cacheHolder.fileProvider)

    private val maskMapper = CollageItemMapper(cacheHolder.fileProvider.context)
    private var backgroundJob: Job? = null

    /** Decodes the layout's overlay and masks, fitted into [size]. */
    fun getMaskPipUseCase(data: MaskData, size: Size): Mask = maskMapper.mapItem(data, size)

    suspend fun collageBackgroundUseCase(background: Background): CollageBackgroundUseCase.BackgroundResult =
        getCollageBackgroundUseCase.execute(background)

    fun setEditMode(editMode: EditMode) {
        editModeFlow.value = editMode
    }

    fun changeBackground(editMode: EditMode) = setEditMode(editMode)

    fun selectSticker(selected: Sticker?) {
        sticker = selected
        stateFlow.value = WrapData(selected)
    }

    /** Asks the sticker view to redraw after the selected sticker changed. */
    fun commit() {
        redrawFlow.tryEmit(true)
    }

    fun undo() {
        undoRedoFlow.tryEmit(true)
    }

    fun redo() {
        undoRedoFlow.tryEmit(false)
    }

    fun refresh() = commit()

    fun updateCanvas() = commit()

    /** The selected sticker, as the text features read it. */
    val currentSticker: Sticker?
        get() = sticker
    val currentStickerFlow: MutableStateFlow<WrapData<Sticker>>
        get() = stateFlow

    /** The text feature closed: the text sticker is no longer being edited. */
    fun onTextFeatureDestroyed() = setEditMode(EditMode.NONE)

    /** Stores the background and loads its drawable for the background image view. */
    fun updateBackground(background: Background) {
        pipState.background = background
        currentBackground.value = background
        backgroundJob?.cancel()
        backgroundJob = launchCollect(backgroundDrawable) {
            getCollageBackgroundUseCase.execute(background).drawable
        }
    }

    fun changeDrawMode(mode: DrawMode) {
        pipState.drawFeature = mode
        pipState.alnoZa[mode]?.let { drawStateFlow.tryEmit(it.copy()) }
    }

    fun applyFeature(mode: DrawMode) = changeDrawMode(mode)

    fun setDrawMode(mode: DrawMode) = changeDrawMode(mode)

    /** Stores the style of the current draw mode; a copy is emitted so an edited style re-emits. */
    fun updateDrawState(state: DrawState) {
        pipState.alnoZa[pipState.drawFeature] = state
        drawStateFlow.tryEmit(state.copy())
    }

    fun setDrawData(state: DrawState) = updateDrawState(state)

    inner class DrawModeState {
        val currentMode: DrawMode
            get() = pipState.drawFeature
        val styles: HashMap<DrawMode, DrawState>
            get() = pipState.alnoZa
        fun getMode(): DrawMode = currentMode
        fun getStates(): HashMap<DrawMode, DrawState> = styles
    }

    /** The draw settings, as the draw pages read them (getMode/getStates). */
    val drawSettings: DrawModeState
        get() = drawModeState

    inner class EditorState {
        fun images(): List<String> = pipState.images
        fun selectedLayout(): MaskData? = pipState.mask
        fun selectLayout(layout: MaskData) {
            pipState.mask = layout
        }
        fun drawStates(): HashMap<DrawMode, DrawState> = pipState.alnoZa
    }

    /** A sticker picked in the sticker feature: the fragment adds it through [providerFlow]. */
    fun onStickerPicked(result: sticker.result.StickerResult) {
        providerFlow.value = app.editor.provider.BitmapProvider(false, result.path, false, result.bitmap,
            app.model.data.StickerType.valueOf(result.type.name))
    }

    /** What saving a pip picture needs: the context and the file store. */
    class SavePipUseCase(val fileManager: CollageFileStore) {
        val context get() = fileManager.context
    }
}
