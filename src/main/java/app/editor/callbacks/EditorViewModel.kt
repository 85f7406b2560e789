package app.editor.callbacks

import android.graphics.Bitmap
import app.callbacks2.MultiCaseHandler
import app.convert.ResultConverter
import app.feature.AddFeature as Decorator
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.dialog.base.SingleEventLiveData
import app.editor.effects.Background as StateBackground
import app.editor.effects.StateBackgroundRotation as StateEffect
import app.editor.effects.ImageEffect as StateElement
import app.editor.effects.StateBackgroundMask as StateFilter
import app.editor.effects.StateBackgroundFrame as StateImage
import app.editor.effects.StateBackgroundLayer as StateMask
import app.editor.effects.StateBackgroundPerspective as StateText
import app.editor.item.Sticker as Photo
import editstate.EditStateJson as StateJson
import editor.state.StateWrapper
import app.editor.provider.FeatureProvider as FeatureAction
import app.editor.provider.FeatureProvider
import app.graphics.BitmapUtils
import app.layer.ExportUseCase
import app.layer.Layer
import app.layer.LayerLoadCallable
import app.layer.LayerLoader
import app.layer.LayerUseCase
import app.layer.LayerUseCaseMapper
import app.model.SnackBarData
import app.border.BorderRenderer
import app.repository.ElementLoader
import app.repository.ElementRepository
import app.repository.PathLoader
import app.repository.PathRepository
import app.store2.StoreHolder
import app.style.StyleRepository
import app.text.RawTextHolder
import schedulers.SchedulerHolder
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class EditorViewModel : BaseViewModel() {

    @JvmField
    val backgroundState = OneShotLiveData<StateBackground?>()
    @JvmField
    val maskState = OneShotLiveData<StateMask?>()
    @JvmField
    val filterState = OneShotLiveData<StateFilter?>()
    @JvmField
    val textState = OneShotLiveData<StateText?>()
    @JvmField
    val imageState = OneShotLiveData<StateImage?>()
    @JvmField
    val stickerState = OneShotLiveData<StateElement?>()
    @JvmField
    val effectState = OneShotLiveData<StateEffect?>()
    /** The same live data as [effectState], under the name MultiCaseHandler (apply, default kind) reads. */
    @JvmField
    val backgroundPerspectiveState: OneShotLiveData<StateEffect?> = effectState
    @JvmField
    val layoutState = OneShotLiveData<StateLayout?>(StateLayout())
    @JvmField
    val photoState = OneShotLiveData<Photo?>()
    @JvmField
    val undoRedoState = OneShotLiveData<UndoRedoState?>(UndoRedoState(false, false))
    @JvmField
    val historyLazy = lazy { RawTextHolder() }
    @JvmField
    val busyState = OneShotLiveData(false)
    /** The editor's title text; a failed background load shows its error here. */
    @JvmField
    val _editorTitle = SingleEventLiveData<String>()
    @JvmField
    val panelState = OneShotLiveData<LockData?>()
    @JvmField
    val visibleState = OneShotLiveData<Boolean?>()
    @JvmField
    val lockedState = OneShotLiveData<Boolean?>()
    @JvmField
    val pathRepository = lazy { PathRepository() }
    @JvmField
    val backgroundRepository = lazy { BorderRenderer() }
    @JvmField
    val styleRepository = lazy { StyleRepository() }
    @JvmField
    val elementRepository = lazy { ElementRepository() }
    @JvmField
    val supportRepository = lazy { StoreHolder() }
    @JvmField
    val layerUseCase = lazy { LayerUseCase(getHistory()) }
    @JvmField
    val exportUseCase = lazy { ExportUseCase(getHistory()) }
    @JvmField
    val confirmEvent = SingleEventLiveData<Boolean?>()
    @JvmField
    val cancelEvent = SingleEventLiveData<Boolean?>()
    @JvmField
    val retryEvent = SingleEventLiveData<Boolean?>()
    @JvmField
    val titleEvent = SingleEventLiveData<String?>()
    @JvmField
    val loadingEvent = SingleEventLiveData<Boolean?>()
    @JvmField
    val openEvent = SingleEventLiveData<Void?>()
    @JvmField
    val closeEvent = SingleEventLiveData<Void?>()
    @JvmField
    val exitEvent = SingleEventLiveData<Void?>()
    @JvmField
    val providerEvent = SingleEventLiveData<FeatureProvider?>()
    @JvmField
    val undoEvent = SingleEventLiveData<FeatureAction?>()
    @JvmField
    val resultEvent = SingleEventLiveData<SnackBarData?>()
    @JvmField
    val clearEvent = SingleEventLiveData<Void?>()
    @JvmField
    val photoEvent = SingleEventLiveData<Photo?>()
    @JvmField
    val finishEvent = SingleEventLiveData<Void?>()
    @JvmField
    val layersEvent = SingleEventLiveData<List<Layer>>()
    @JvmField
    val stickersEvent = SingleEventLiveData<List<Photo>>()
    @JvmField
    val processingState = OneShotLiveData<Boolean?>()
    /** The layers list and the processing flag under the names ResultDispatchConsumer (kinds 1, 0) reads. */
    @JvmField
    val layers: SingleEventLiveData<List<Layer>> = layersEvent
    @JvmField
    val processing: OneShotLiveData<Boolean?> = processingState
    @JvmField
    val pathEvent = SingleEventLiveData<Decorator?>()
    @JvmField
    val imageEvent = SingleEventLiveData<Decorator?>()
    @JvmField
    val stateEvent = SingleEventLiveData<EditorEvent?>()
    @JvmField
    val refreshEvent = SingleEventLiveData<Void?>()
    @JvmField
    val indexState = OneShotLiveData<Int?>()
    @JvmField
    val nameEvent = SingleEventLiveData<String?>()
    @JvmField
    var backgroundDisposable: Disposable? = null
    @JvmField
    var imageDisposable: Disposable? = null
    @JvmField
    var maskDisposable: Disposable? = null
    @JvmField
    var renderDisposable: Disposable? = null

    fun renderBitmap(element: StateElement?, fromHistory: Boolean = true, showProgress: Boolean = true) {
        val state = backgroundState.value
        if (state is StateBackground.ImageBackground) {
            val bitmap = state.bitmap ?: return
            renderDisposable?.dispose()
            if (showProgress) setLoading(true)
            val future = getBackgroundRepository().renderBorder(bitmap, element)
            val scheduler = SchedulerHolder
            val observable = io.reactivex.internal.operators.single.SingleDoFinally(future.subscribeOn(scheduler.io()).observeOn(scheduler.mainThread())) {
                if (showProgress) setLoading(false)
            }
            val subscriber = observable.subscribe({ rendered ->
                // The source stays in bitmap, so the next effect starts from it again; the
                // rendered image is the one shown, and the background is published to redraw it.
                state.cachedBitmap = rendered
                backgroundState.setValue(state)
                stickerState.setValue(element)
                if (fromHistory) emitFinish()
            }, { setLoading(false) })
            renderDisposable = subscriber
            addDisposable(subscriber)
        }
    }

    fun setBackground(stateBackground: StateBackground, autoSave: Boolean) {
        backgroundDisposable?.dispose()
        renderDisposable?.dispose()
        if (stateBackground is StateBackground.ImageBackground) {
            val path = stateBackground.imageFilePath
            val newState = StateBackground.ImageBackground(path)
            setLoading(true)
            val renderer = getBackgroundRepository()
            val future = renderer.bitmapLoader.loadBitmap(path)
            val afterLoad = future.doOnError { setLoading(false) }
            val afterRender = afterLoad.doOnSuccess { bitmap ->
                newState.bitmap = bitmap
            }.flatMap { bitmap ->
                // The stored rotation and flips (effectState) are applied to the loaded image.
                @Suppress("UNCHECKED_CAST")
                MultiCaseHandler(this, 3).apply(bitmap) as Single<Bitmap>
            }
            val afterError = afterRender.doOnError { setLoading(false) }
            val afterSuccess = afterError.doOnSuccess { setLoading(false) }
            val scheduler = SchedulerHolder
            val observable = afterSuccess.subscribeOn(scheduler.io()).observeOn(scheduler.mainThread())
            val subscriber = observable.subscribe({ bitmap ->
                newState.bitmap = bitmap
                newState.cachedBitmap = bitmap
                backgroundState.setValue(newState)
                if (autoSave) emitFinish()
            }, { error ->
                setLoading(false)
                _editorTitle.setValueForAll(error.message ?: error.toString())
            })
            backgroundDisposable = subscriber
            addDisposable(subscriber)
        } else if (stateBackground is StateBackground.ColorBackground) {
            val oldState = backgroundState.value
            if (oldState is StateBackground.ImageBackground) {
                val bitmap = oldState.bitmap
                if (bitmap != null) {
                    BitmapUtils.recycleBitmap(bitmap)
                }
            }
            backgroundState.setValue(stateBackground)
            if (autoSave) emitFinish()
        }
    }

    fun setImage(stateImage: StateImage?, autoSave: Boolean) {
        imageDisposable?.dispose()
        if (stateImage == null) {
            imageState.setValue(null)
            if (autoSave) emitFinish()
        } else {
            val newState = StateImage(stateImage.id, stateImage.filePath)
            val repository = pathRepository.value
            val future = io.reactivex.internal.operators.single.SingleFromCallable(PathLoader(stateImage.filePath))
            val scheduler = SchedulerHolder
            val observable = future.subscribeOn(scheduler.io()).observeOn(scheduler.mainThread())
            val subscriber = observable.subscribe({ drawable ->
                newState.drawable = drawable
                imageState.setValue(newState)
                if (autoSave) emitFinish()
            }, { setLoading(false) })
            imageDisposable = subscriber
            addDisposable(subscriber)
        }
    }

    /** Picks the background layer; null lets go of it (same as [setMask]). */
    fun selectLayer(layer: StateMask?, autoSave: Boolean) = setMask(layer, autoSave)

    /** The layer screen's update: null takes the layer off (same as [setMask]). */
    fun update(stateMask: StateMask?, autoSave: Boolean) = setMask(stateMask, autoSave)

    fun setMask(stateMask: StateMask?, autoSave: Boolean) {
        maskDisposable?.dispose()
        val path = (stateMask?.layerType as? StateMask.LayerContent.LayerImage)?.filePath
        if (stateMask == null || path == null) {
            maskState.setValue(stateMask)
            if (autoSave) emitFinish()
        } else {
            val newState = stateMask.copy()
            val repository = elementRepository.value
            val future = io.reactivex.internal.operators.single.SingleFromCallable(ElementLoader(path))
            val scheduler = SchedulerHolder
            val observable = future.subscribeOn(scheduler.io()).observeOn(scheduler.mainThread())
            val subscriber = observable.subscribe({ drawable ->
                newState.drawable = drawable
                maskState.setValue(newState)
                if (autoSave) emitFinish()
            }, { setLoading(false) })
            maskDisposable = subscriber
            addDisposable(subscriber)
        }
    }

    fun setEffect(stateEffect: StateEffect, autoSave: Boolean) {
        effectState.setValue(stateEffect)
        val state = backgroundState.value ?: return
        setBackground(state, autoSave)
    }

    fun setName(s: String) {
        nameEvent.setValueForAll(s)
    }

    fun getBackgroundRepository(): BorderRenderer = backgroundRepository.value

    fun getHistory(): RawTextHolder = historyLazy.value

    fun setConfirm(confirmed: Boolean) {
        confirmEvent.setValueForAll(confirmed)
    }

    fun hasBackgroundBitmap(): Boolean = backgroundState.value is StateBackground.ImageBackground

    fun updateUndoRedo() {
        val history = getHistory()
        undoRedoState.setValue(
            UndoRedoState(
                undoAvailable = history.selectedIndex > 0,
                redoAvailable = history.selectedIndex < history.items.size - 1
            )
        )
    }

    fun applyState(stateWrapper: StateWrapper) {
        val useCase = exportUseCase.value
        val newLayers = StateJson.deserializeState(StateJson.serializeState(stateWrapper))
        newLayers.resetSelectedStickerIndex()
        val completable = io.reactivex.internal.operators.completable.CompletableFromAction(LayerLoader(useCase, newLayers))
        val scheduler = SchedulerHolder
        val observable = completable.subscribeOn(scheduler.computation())
        val observer = observable.observeOn(scheduler.mainThread()).subscribe(
            { emitFinish() },
            { it.printStackTrace() }
        )
        addDisposable(observer)
    }

    fun setPanel(lockData: LockData) {
        panelState.postValue(lockData)
    }

    fun setBusy(z: Boolean) {
        busyState.setValue(z)
    }

    fun setProcessing(z: Boolean) {
        processingState.setValue(z)
    }

    fun loadLayers(stateWrapper: StateWrapper, list: List<Photo>, noLocking: Boolean) {
        val useCase = layerUseCase.value
        val newLayers = StateJson.deserializeState(StateJson.serializeState(stateWrapper))
        val future = io.reactivex.internal.operators.single.SingleFromCallable(LayerLoadCallable(noLocking, useCase))
        val mapped = io.reactivex.internal.operators.single.SingleMap(future, LayerUseCaseMapper(newLayers, list))
        val converted = mapped.onErrorReturn(ResultConverter)
        val scheduler = SchedulerHolder
        val computationScheduler = scheduler.computation()
        val subscribeOn = converted.subscribeOn(computationScheduler)
        val mainScheduler = scheduler.mainThread()
        val observeOn = subscribeOn.observeOn(mainScheduler)
        val singleObserver = observeOn.subscribe({ setProcessing(false) }, { it.printStackTrace() })
        addDisposable(singleObserver)
    }

    fun addProvider(provider: FeatureProvider) {
        providerEvent.setValueForAll(provider)
    }

    fun clear() {
        clearEvent.setNullValue()
    }

    fun setLoading(z: Boolean) {
        loadingEvent.setValueForAll(z)
    }

    fun emitExit() {
        exitEvent.setNullValue()
    }

    fun emitFinish() {
        finishEvent.setNullValue()
    }

    /** Ends the current editing session: observers of finishEvent close it. */
    fun finishEditor() = emitFinish()

    fun emitClose() {
        closeEvent.setNullValue()
    }

    /**
     * The sticker selected on the canvas. The feature panels read it under several names; all of
     * them, photoState too, are this one live data.
     */
    @JvmField
    val selectedItem = photoState
    @JvmField
    val selectedSticker = selectedItem

    /** Java callers that read the alias through a getter. */
    fun getSelectedSticker() = selectedItem
    val stickerItem get() = selectedItem
    val currentComponent get() = selectedItem
    val currentEditableItem get() = selectedItem
    val stateLiveData get() = selectedItem
    val curveState get() = selectedItem

    /** A panel changed the selected sticker: the canvas redraws and the change is saved. */
    fun notifyStickerChanged() {
        refreshEvent.setNullValue()
    }

    fun notifyChanged() = notifyStickerChanged()

    /** Redraws the selected sticker after a panel edited it. */
    fun refreshSticker() = notifyStickerChanged()

    /** A sticker to add (FeatureEventConsumer posts emoji this way); see [submitBitmap]. */
    fun addProvider(provider: app.editor.provider.ItemProvider<*>) = submitBitmap(provider)

    /** Adds a sticker made by [provider] to the canvas (EditorActivity observes itemProviders). */
    fun submitBitmap(provider: app.editor.provider.ItemProvider<*>) =
        editorbase.EditorEvents.of(this).itemProviders.setValueForAll(provider)

    fun notifyItemChanged() = notifyStickerChanged()

    /** The background's edge mask (same live data as filterState). */
    val mask get() = filterState

    /**
     * The background's perspective tilt, set by the perspective panel: the same live data as
     * [textState], which the background view's binding and the saved state read.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val perspective = textState as OneShotLiveData<StateText>

    /** Draws the background again with the current mask, effect and perspective. */
    fun invalidateBackground() {
        val state = backgroundState.value ?: return
        setBackground(state, true)
    }

    /** Fires when the selected sticker was changed (moved, rotated, restyled). */
    val itemTransformed get() = refreshEvent

    fun triggerResult() = notifyStickerChanged()

    fun commitState() = notifyStickerChanged()

    /** True while the text fonts panel is open: its Add font icon shows (the same live data as visibleState). */
    val textFontsActive get() = visibleState

    /** The locked (premium) state of the open panel; the same live data as panelState. */
    val lockLiveData get() = panelState

    fun setLockData(lockData: LockData) = setPanel(lockData)

    fun setButtonsVisible(visible: Boolean) {
        visibleState.setValue(visible)
    }

    /** One-off events of the colour panels and of the feature list. */
    @JvmField
    val colorEvent = SingleEventLiveData<Any?>()
    @JvmField
    val events = SingleEventLiveData<Any?>()

    /** A feature item picked outside the feature list; the list selects it. */
    @JvmField
    val layerChanged = SingleEventLiveData<app.feature.FeatureItem?>()

    /** A feature item to select in the feature list; null resets the feature and the selection. */
    @JvmField
    val historyChanged = SingleEventLiveData<app.feature.FeatureItem?>()

    /** True asks the feature panel to handle a back press. */
    @JvmField
    val toolEvent = SingleEventLiveData<Boolean>()

    /** True while the feature list is hidden; when it shows again its first feature is selected. */
    @JvmField
    val hideFeatures = OneShotLiveData<Boolean>()

    /** True drops the feature list back to the root add list. */
    @JvmField
    val featureReset = SingleEventLiveData<Boolean?>()

    /** Drops the feature list back to the root add list (see [featureReset]). */
    fun resetFeature() = featureReset.setValueForAll(true)

    /** True while a sticker is in edit mode; back leaves edit mode first. */
    @JvmField
    val editModeActive = OneShotLiveData<Boolean>(false)

    /** Leaves edit mode; with [commit] the edit is saved as a step. */
    fun closeEditMode(commit: Boolean) {
        editModeActive.setValue(false)
        if (commit) emitFinish()
    }

    /** Only false has an effect: the selected sticker is let go. */
    fun setStickerSelected(selected: Boolean) {
        if (!selected) selectedItem.setValue(null)
    }

    /** Applies an effect to the background image. */
    fun applyEffect(effect: StateElement) = renderBitmap(effect)

    /** The state last restored from a draft (app.editor.handlers.StateConsumer kind 0). */
    @JvmField
    val restoredState = OneShotLiveData<StateWrapper?>()

    fun setState(state: StateWrapper) = restoredState.setValue(state)

    /** Canvas ratio and size of the restored state. */
    @JvmField
    val ratioWidth = OneShotLiveData<Int?>()

    @JvmField
    val ratioHeight = OneShotLiveData<Int?>()

    @JvmField
    val canvasWidth = OneShotLiveData<Int?>()

    @JvmField
    val canvasHeight = OneShotLiveData<Int?>()

    /** Background blur and opacity. */
    @JvmField
    val blurState = OneShotLiveData<Float?>()

    @JvmField
    val opacityState = OneShotLiveData<Int?>()

    /** With [autoSave] the change is saved as a step, as [setBackground] does. */
    fun setBlur(blur: Float, autoSave: Boolean) {
        blurState.setValue(blur)
        if (autoSave) emitFinish()
    }

    fun setOpacity(opacity: Int, autoSave: Boolean) {
        opacityState.setValue(opacity)
        if (autoSave) emitFinish()
    }

    /**
     * Text, background and text design handed to the editor before its draft is loaded; the
     * restore steps (StateConsumer kind 0, StateMapper) take each at most once.
     */
    @JvmField
    val pendingData = editorbase.PendingLiveData<PendingData>()

    companion object {
        /**
         * Java's call of [renderBitmap] with default arguments: mask bit 2 takes the default
         * fromHistory, bit 4 the default showProgress (both true). A null element renders the
         * original background (the "no filter" item).
         */
        @JvmStatic
        fun `renderBitmap$default`(
            viewModel: EditorViewModel, element: Any?, fromHistory: Boolean, showProgress: Boolean,
            mask: Int, marker: Any?
        ) = viewModel.renderBitmap(
            element as StateElement?,
            if (mask and 2 != 0) true else fromHistory,
            if (mask and 4 != 0) true else showProgress
        )

        /** An undo/redo step's render: [fromHistory] false, so it records no new step (mask 4). */
        @JvmStatic
        fun renderBitmap(viewModel: EditorViewModel, element: Any?, mask: Int) =
            viewModel.renderBitmap(element as StateElement?, false, true)
    }

    data class UndoRedoState(@JvmField val undoAvailable: Boolean, @JvmField val redoAvailable: Boolean)
}
