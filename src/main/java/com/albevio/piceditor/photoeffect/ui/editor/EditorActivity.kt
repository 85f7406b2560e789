/*
 * Runs the photo editor screen: it sets up the toolbar, the feature navigation, four ad managers
 * and a zoomable sticker canvas, then loads a project into the view model. The launch request is
 * kept in transitionData, and it chooses between two pipelines. loadProject picks the RxJava
 * Single that restores a draft or builds a new project. saveEditedImage resizes the canvas to the
 * export size, captures it, writes the file and puts the size back. onBindingReady sends the view
 * model's LiveData streams to handler objects built from this activity and a case number. Views
 * are looked up through the id cache in findCachedView, and every subscription is added to
 * viewModel.disposables.
 */
package com.albevio.piceditor.photoeffect.ui.editor

import editor.callbacks.ListenerAdapter
import app.adrequests.AdConfig
import app.adrequests.BannerRequest
import app.ads2.AdManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Size
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import editorstate.ProjectSteps as y_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.editor.elritec.EditorCallback
import capture.ViewCaptureTask
import clicks.ToolbarClickActions
import app.editor.callbacks.EditorLiveDataObserver as p_2
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text.EditTextActivity
import com.albevio.piceditor.photoeffect.view.ExpandableNavigationView
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import com.zoomable.layout.zoomablelayout.ZoomableLayout
import com.google.android.material.snackbar.Snackbar
import schedulers.SchedulerHolder
import app.callbacks.CallbackAdapter as UiActionConsumer
import app.dialog.ui.ConfirmDialog
import app.dialog.ui.ProgressDialog as EditorProgressDialog
import drafts.DraftStore
import io.reactivex.exceptions.Exceptions
import editorbase.UndoRedoObserver as AssetLoader
import app.editor.callbacks.BannerVisibilityListener as BannerSlotListener
import editorbase.CloneConfirmListener
import app.editor.callbacks.EditorBaseActivity
import editorbase.HistoryCommitObserver as EditorFlagRunnable
import app.editor.callbacks.PendingData as EditorPendingData
import app.editor.callbacks.EditorRequest
import app.editor.callbacks.StickerActionHandler as EditorStickerListener
import app.editor.callbacks.EditorViewModel
import app.editor.callbacks.ClickCallbackListener
import app.callbacks2.EventRouter
import app.editor.callbacks.FragmentLiveDataObserver
import app.editor.callbacks.ActionRunnable as LoadFinishListener
import editorbase.LoadSuccessHandler
import editorbase.LoadedStateMapper
import app.editor.callbacks.NavContentChangeListener
import app.editor.callbacks.CanvasSizeListener as OnSizeSelected
import app.editor.callbacks.ResultConsumer as SaveErrorHandler
import app.editor.callbacks.EditorFlagRunnable as SaveFinishListener
import app.editor.callbacks.EventDispatchConsumer as SaveStartListener
import app.editor.callbacks.TypedResultConsumer as SaveSuccessHandler
import editorhandlers.BackgroundLoader
import editorhandlers.BackgroundPreparer
import editorhandlers.DraftRestorer
import app.editor.handlers.EditorDispatcher as EditorEventDispatcher
import app.callbacks2.UiActionConsumer as LoadErrorHandler
import app.callbacks2.MultiCaseHandler
import app.callbacks2.ScreenActionObserver
import app.collage.sizepicker.FeatureEventConsumer as ColorListMapper
import app.editor.handlers.DelayedStateSaver
import app.editor.handlers.EditorSessionHelper
import app.editor.handlers.StateExportMapper as ExportFileWriter
import app.editor.handlers.ResultHandler
import app.editor.handlers.ExportErrorHandler as SizeRestoreConsumer
import app.editor.handlers.ExportSuccessHandler as SizeRestoreMapper
import editorstate.StateApplier
import app.editor.handlers.ActionMapper as StateRestoreLoader
import app.editor.handlers.StateWrapperHelper
import editorstate.StickerRestorer
import app.editor.handlers.StateMapper
import app.editor.handlers.StickerStateHolder
import java.util.Objects
import loaders.CapturedCallable
import mappers.ProjectMapper
import billing.PremiumBilling
import app.model2.ExportFormat
import app.collage.sizepicker.CustomSizeDialog
import app.editor.callbacks.LiveDataObserver as ErrorHandler
import app.border.SizeByWidthCalculator
import app.editor.item.Sticker
import app.textedit.EditTextTransitionData
import app.sticker3.TextSticker
import viewrx.ViewRx
import app.editor.handlers.ActionMapper as ExportBitmapWriter
import app.editor.effects.Background

/**
 * Editor screen typed on EditorViewModel; viewModel, onBindingReady, setupViews and getRootView
 * come from the EditorBaseActivity base class.
 */
class EditorActivity : EditorBaseActivity<EditorViewModel>() {
    companion object : TransitionLauncher {
        /**
         * Stores the request under "extrasTransitionData", the same key that setupViews and
         * onNewIntent read back. A null request leaves transitionData null, and loadProject then
         * only clears the canvas.
         */
        fun newIntent(context: Context, request: EditorRequest?): Intent {
            val intent = Intent(context, EditorActivity::class.java)
            intent.putExtra("extrasTransitionData", request)
            return intent
        }

        /** The companion as Java callers read it (EditorActivity.companion / EditorActivity.Launcher). */
        @JvmField
        val companion: Companion = this
        @JvmField
        val Launcher: Companion = this
    }

    /** The launcher type Java callers name for the companion. */
    interface TransitionLauncher

    /**
     * Activity-scoped view model that supplies ad ids, ad types, the native template, the session
     * service and the premium dialog.
     */
    val diViewModel by viewModels<DiViewModel>()
    /**
     * A single lazy instance shared by historyManager and stickerLoader; undo and redo also pass
     * its snapshot to the view model.
     */
    val editorRepository by lazy { StateWrapperHelper(this) }
    private val stateHolder by lazy { StickerStateHolder() }
    /**
     * Holds pendingSave, which is disposed before an export and in onDestroy; onResume calls
     * scheduleSave when hasDraft is true.
     */
    val historyManager by lazy { DelayedStateSaver(editorRepository) }
    /**
     * Used only by the Done button, which turns the current canvas size into an export size with
     * calculate(-1, size).
     */
    private val colorMatcher by lazy { SizeByWidthCalculator() }
    /**
     * Session helper that saveEditedImage works through to toggle busy and export mode, apply a
     * size and reach the canvas via its activity.
     */
    private val stickerLoader by lazy {
        EditorSessionHelper(
            this,
            editorRepository,
            SessionServiceAdapter(diViewModel.sessionService)
        )
    }

    /**
     * Each of the four managers has its own gate object and ad type and is tied to the activity
     * lifecycle. Being lazy, each one is created on first use in onBindingReady or setupViews, and
     * each is torn down in onDestroy.
     */
    val adsMain by lazy {
        AdManager(
            CanShowMainAds(this),
            diViewModel.bannerType.run(),
            lifecycle
        )
    }

    val adsSide by lazy {
        AdManager(
            CanShowSideAds(this),
            diViewModel.bannerType.run(),
            lifecycle
        )
    }

    val adsExtra by lazy {
        AdManager(
            CanShowExtraAds(this),
            diViewModel.interstitialType.run(),
            lifecycle
        )
    }

    val adsBottom by lazy {
        AdManager(
            CanShowBottomAds(this),
            diViewModel.rewardAdsType.run(),
            lifecycle
        )
    }

    /**
     * Lazy, so it must first be read after the layout holding navEditorFeature is set. The cast
     * throws if that fragment is not a NavHostFragment.
     */
    val navHost by lazy {
        (supportFragmentManager.findFragmentById(R.id.navEditorFeature) as NavHostFragment).navController
    }
    /** Same controller as [navHost]. */
    val navFeatureController: NavController get() = navHost

    /** Ads are shown only to users without the premium purchase; checked on every call. */
    fun canShowAds(): Boolean = !billing.PremiumBilling.isPremiumPurchased()

    /**
     * Default options; featureNavOptions pops back to featureFragment without removing it, so the
     * feature bar stays on the back stack.
     */
    private val navOptions by lazy { NavOptions.Builder().build() }
    private val featureNavOptions by lazy {
        NavOptions.Builder()
            .setPopUpTo(R.id.featureFragment, false)
            .build()
    }

    /**
     * When true, onResume schedules a delayed save, and a text edit result goes straight into the
     * selected TextSticker instead of pendingText.
     */
    @JvmField
    var hasDraft: Boolean = false
    /**
     * Holds the progress dialog; showLoading replaces it and the progressDialog getter creates it
     * when it is null.
     */
    var toolbarBanner: EditorProgressDialog? = null

    /**
     * Set from the launch intent in setupViews and again in onNewIntent. It picks the load
     * pipeline and, for EditResultRequest, the save target file.
     */
    var transitionData: EditorRequest? = null

    /**
     * Registers the premium-state observer and the view model observers. When premium is bought
     * the main banner is hidden, otherwise it is shown with argument 0; the side ads are refreshed
     * in both cases.
     */
    override fun onBindingReady() {
        PremiumBilling.premiumState.observe(this) {
            if (PremiumBilling.isPremiumPurchased()) {
                adsMain.controller().hide()
                adsSide.refresh()
            } else {
                adsMain.controller().show(0)
                adsSide.refresh()
            }
        }
        // Each handler is given this activity and an int that picks its case, so the same class
        // does different work under different numbers (MultiCaseHandler is case 0 here and case 1
        // in loadProject).
        viewModel.screenAction.observe(this, ScreenActionObserver(this, 1))
        viewModel.routedEvent.observe(this, EventRouter(this, 0))
        viewModel.selectedSticker.observe(this, UiActionConsumer(this, 0))
        viewModel.errorEvent.observe(this, ErrorHandler(this, 0))
        viewModel.dispatchedEvent.observe(this, EditorEventDispatcher(this, 0))
        viewModel.caseEvent.observe(this, MultiCaseHandler(this, 0))
        viewModel.colorList.observe(this, ColorListMapper(this, 0))
        viewModel.borderStyle.observe(this, p_2(this, 0))
        // Restore and undo events each get their own StateRestoreLoader instance, both with case
        // 0.
        viewModel.restoreEvent.observe(this, StateRestoreLoader(this, 0))
        viewModel.undoEvent.observe(this, StateRestoreLoader(this, 0))
        viewModel.resultEvent.observe(this) {
            // Shows the event's message in a long Snackbar on the content root; the action label
            // and its click handler both come from that same event object.
            Snackbar.make(findViewById(android.R.id.content), it!!.message, Snackbar.LENGTH_LONG)
                .setAction(it.actionText, ClickCallbackListener(it)).show()
        }
        viewModel.assetEvent.observe(this, AssetLoader(this, 0))
        viewModel.photoEvent.observe(this, ResultHandler(this, 0))
        viewModel.flagEvent.observe(this, EditorFlagRunnable(this, 0))
        viewModel.callbackEvent.observe(this, EditorCallback(this, 0))
        viewModel.adapterEvent.observe(this, ListenerAdapter(this, 1))
        viewModel.fragmentEvent.observe(this, FragmentLiveDataObserver(this, 0))
    }

    /**
     * The order matters: toolbar, navigation view, ads, then transitionData and the sticker
     * listener. loadProject runs last, so the request is already read and the canvas listener is
     * attached before any stickers load.
     */
    override fun setupViews(savedInstanceState: Bundle?) {

        val toolbar = findCachedView(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_back_editor)
        // Back arrow clicks go to ToolbarClickActions with case 5.
        toolbar.setNavigationOnClickListener(ToolbarClickActions(this, 5))

        (findCachedView(R.id.expandableNavigationView) as ExpandableNavigationView).topLevelDestinations =
            listOf(R.id.featureFragment)
        (findCachedView(R.id.expandableNavigationView) as ExpandableNavigationView)
            .setOnContentChangedListener(NavContentChangeListener(this))

        // ads load
        adsMain.controller().loadBanner(
            findCachedView(R.id.llBannerMain) as LinearLayout,
            BannerRequest().apply {
                // The banner slot asks for bannerId first, with nativeId added as the backup id
                // and priority 1.
                addId(diViewModel.bannerId)
                priority = 1
                addBackupId(diViewModel.nativeId)
            }
        )

        // The native banner fills the bottom slot; the returned slot is then watched through
        // BannerSlotListener.
        adsSide.controller().loadNativeBanner(
            findCachedView(R.id.llBannerBottomMain) as LinearLayout,
            diViewModel.nativeTemplate.apply {
                // Converts 5 dp to pixels and truncates: a density of 2.625 gives 13.125, which
                // becomes 13 px.
                paddingPx = (5 * resources.displayMetrics.density).toInt()
                backgroundColor = ContextCompat.getColor(this@EditorActivity, R.color.safeAreaColor)
                activity = this@EditorActivity
            }
        ).also { adsSide.observeSlot(it, BannerSlotListener(this)) }

        // The interstitial is only preloaded here and the rewarded ad only loaded; neither is
        // shown in this method.
        adsExtra.preload(this, AdConfig().apply { setAdId(diViewModel.interstitialId) })

        adsBottom.load(this, diViewModel.rewardId)

        val intent = intent
        // Null when the extra is missing, in which case loadProject returns right after clearing
        // the canvas.
        transitionData = intent?.getParcelableExtra("extrasTransitionData")

        (findCachedView(R.id.stickerView) as ZoomStickerView).onStickerOperationListener = EditorStickerListener(this)

        loadProject(savedInstanceState)
    }

    /**
     * Clears the canvas stickers first, even when no request is present. It then builds a Single:
     * project source, StateApplier on main, StateMapper on io, an error side effect, and delivery
     * on main. That Single is subscribed with start, finish, success and error handlers built from
     * this activity.
     */
    fun loadProject(savedInstanceState: Bundle?) {
        (findCachedView(R.id.stickerView) as ZoomStickerView).stickers.clear()
        val data = transitionData ?: return
        val holder = stateHolder
        val editorViewModel = viewModel

        // A reset request, or a recreated screen that still has a saved draft, restores the draft
        val restoreDraft = data is EditorRequest.ResetRequest ||
            (savedInstanceState != null &&
                DraftStore.draftFiles.let { it.dataFile.exists() || it.imageFile().exists() })

        val projectSource = if (restoreDraft) {
            // DraftRestorer runs when the Single is subscribed, on the io thread set by
            // subscribeOn further down.
            io.reactivex.internal.operators.single.SingleFromCallable(DraftRestorer.INSTANCE)
        } else {
            when (data) {
                is EditorRequest.NewFromProjectRequest ->
                    io.reactivex.internal.operators.single.SingleDoOnSuccess(io.reactivex.internal.operators.single.SingleDoOnSuccess(io.reactivex.internal.operators.single.SingleFromCallable(CapturedCallable(data.project, 2)), y_2.c), ProjectMapper.INSTANCE)
                is EditorRequest.NewBackgroundRequest ->
                    io.reactivex.internal.operators.single.SingleMap(
                        io.reactivex.internal.operators.single.SingleFlatMap(io.reactivex.internal.operators.completable.CompletableFromCallable(BackgroundPreparer.INSTANCE).toSingleDefault(true), ListenerAdapter(data.backgroundType, 1).singleFlatMapper<Boolean, Background>()),
                        BackgroundLoader.INSTANCE
                    ).observeOn(SchedulerHolder.main())
                is EditorRequest.EditResultRequest ->
                    io.reactivex.internal.operators.single.SingleMap(
                        io.reactivex.internal.operators.single.SingleFlatMap(io.reactivex.internal.operators.completable.CompletableFromCallable(BackgroundPreparer.INSTANCE).toSingleDefault(true), ListenerAdapter(data.backgroundType, 1).singleFlatMapper<Boolean, Background>()),
                        BackgroundLoader.INSTANCE
                    ).observeOn(SchedulerHolder.main())
                else -> throw IllegalStateException()
            }
        }

        // The loaded project is applied to the view model and sticker holder on the main thread;
        // the later mapping then moves to io.
        val stateSource = io.reactivex.internal.operators.single.SingleDoOnSuccess(projectSource.observeOn(SchedulerHolder.main()), StateApplier(editorViewModel, holder, 0))
            .observeOn(SchedulerHolder.io())
        // Turns the restored StateWrapper into StickerStateHolder.ResultData using the same holder
        // that StateApplier filled.
        val restoredSource = io.reactivex.internal.operators.single.SingleMap(stateSource, StateMapper(holder, editorViewModel).typedMapper<editor.state.StateWrapper, StickerStateHolder.ResultData>())
        // LoadedStateMapper sees any load error before it reaches the error handler; the result
        // then arrives on the main thread.
        val loadSingle = io.reactivex.internal.operators.single.SingleDoOnError(restoredSource, LoadedStateMapper.INSTANCE)
            .subscribeOn(SchedulerHolder.io())
            .observeOn(SchedulerHolder.main())

        // MultiCaseHandler case 1 runs on subscribe and LoadFinishListener runs in doFinally,
        // after success, error or disposal.
        val onSubscribe = MultiCaseHandler(this, 1)
        val onFinish = LoadFinishListener(this, 0)
        val onSuccess = LoadSuccessHandler(this, 0)
        val onError = LoadErrorHandler(this, 2)
        // The consumer observer is also a Disposable; it is added to viewModel.disposables only
        // once subscribe has returned.
        val observer = io.reactivex.internal.observers.ConsumerSingleObserver(onSuccess, onError)
        // Subscribe through the finish and subscribe wrappers around the result observer
        Objects.requireNonNull(observer, "observer is null")
        // NullPointerExceptions are rethrown unchanged, and fatal errors are rethrown by
        // throwIfFatal. Any other Throwable is wrapped in a NullPointerException "subscribeActual
        // failed" with the original as its cause.
        try {
            val finishObserver = loadSingle.doOnSubscribe(onSubscribe).doFinally(onFinish)
            Objects.requireNonNull(finishObserver, "observer is null")
            try {
                finishObserver.subscribe(observer)
            } catch (npe: NullPointerException) {
                throw npe
            } catch (error: Throwable) {
                Exceptions.throwIfFatal(error)
                val wrapped = NullPointerException("subscribeActual failed")
                wrapped.initCause(error)
                throw wrapped
            }
        } catch (npe: NullPointerException) {
            throw npe
        } catch (error: Throwable) {
            Exceptions.throwIfFatal(error)
            val wrapped = NullPointerException("subscribeActual failed")
            wrapped.initCause(error)
            throw wrapped
        }
        viewModel.disposables.add(observer)
    }

    /**
     * Does nothing unless the selected sticker is a TextSticker. The text state is sent as a
     * snapshot, and request code 113 matches the branch in onActivityResult.
     */
    fun openTextEditor() {
        val sticker = viewModel.selectedSticker.value as? TextSticker ?: return
        val data = EditTextTransitionData(
            sticker.textState.snapshot()
        )
        val intent = Intent(this, EditTextActivity::class.java).apply {
            putExtra("extrasTransitionData", data)
        }
        startActivityForResult(intent, 113)
    }

    fun updateSticker(sticker: Sticker?) {
        // Observers of selectedSticker, including UiActionConsumer case 0 registered in
        // onBindingReady, react to the new value; null clears the selection.
        viewModel.selectedSticker.setValue(sticker)
    }

    fun setBannerAnimation(setCoin: Boolean) {
        // When the premium dialog's callback runs, it clears loading and emits setCoin into
        // premiumResult; the Premium menu item passes false.
        diViewModel.premiumDialog.show(supportFragmentManager) {
            viewModel.setLoading(false)
            viewModel.premiumResult.emit(setCoin)
        }
    }

    fun saveEditedImage(
        saveSize: Size,
        format: ExportFormat
    ) {
        // Any pending delayed save is dropped before the canvas is changed for export.
        historyManager.pendingSave?.dispose()

        val sessionHelper = stickerLoader
        // Only an EditResultRequest has a target file; every other request passes null to the file
        // writer.
        val targetFile = (transitionData as? EditorRequest.EditResultRequest)?.targetSaveFile

        // The helper is marked busy and zoom is reset to 1.0. The current size is kept in
        // originalSize, then export mode is turned on and the canvas is resized to saveSize.
        sessionHelper.setBusy(true)
        (sessionHelper.activity.findCachedView(R.id.zoomableLayout) as ZoomableLayout).zoomTo(1.0f)
        val originalSize = sessionHelper.activity.stickerSize
        val stickerView = sessionHelper.activity.findCachedView(R.id.stickerView) as ZoomStickerView
        sessionHelper.setExportMode(true)
        sessionHelper.applySize(saveSize)

        // Capture waits until the canvas has laid out at its new size. ViewCaptureTask runs on
        // main, and the result moves to the computation scheduler.
        val layoutReady = ViewRx.layoutCompletable(stickerView)
        val captureSource = layoutReady.andThen(io.reactivex.internal.operators.maybe.MaybeFromCallable(ViewCaptureTask(stickerView, 0)))
            .subscribeOn(SchedulerHolder.main())
            .observeOn(SchedulerHolder.computation())
        // ExportBitmapWriter with the chosen format maps the captured value, and the result goes
        // back to main.
        val formatted = io.reactivex.internal.operators.maybe.MaybeMap(captureSource, ExportBitmapWriter(format, 0)).observeOn(SchedulerHolder.main())
        // On any capture or format error, the canvas size is put back to originalSize.
        val restoredView = formatted.doOnError(SizeRestoreConsumer(sessionHelper, originalSize))
        // The decompiled chain had one more step here, a flatMap through a (stickerView, 0) lambda
        // of File -> SingleSource<File>. ActionMapper's apply kind 0 writes a bitmap (its target is
        // the ExportFormat), and the only case with a ZoomStickerView target (EditorDispatcher's
        // apply kind 0) gives a Glide request, no SingleSource: the step is left out until its body
        // is known.
        val captured = io.reactivex.internal.operators.maybe.MaybeToSingle(restoredView, null)
        // An empty capture becomes a NoSuchElementException, because the Maybe is turned into a
        // Single with no default value. On success the original size is restored, then the file is
        // written on the computation scheduler.
        val resized = io.reactivex.internal.operators.single.SingleDoOnSuccess(captured, SizeRestoreMapper(sessionHelper, originalSize)).observeOn(SchedulerHolder.computation())
        // Writes to targetFile in the given format; targetFile is null unless the request was
        // EditResultRequest.
        val written = io.reactivex.internal.operators.single.SingleMap(resized, ExportFileWriter(sessionHelper, targetFile, format)).observeOn(SchedulerHolder.main())
        // ResultHandler case 0 runs after the success value has been delivered downstream.
        val saveSingle = io.reactivex.internal.operators.single.SingleDoAfterSuccess(written, ResultHandler(sessionHelper, 0)).observeOn(SchedulerHolder.main())

        // The save handlers follow the same pattern as loading: a start listener, a finish
        // listener in doFinally, and a success handler that also receives the format.
        val onSubscribe = SaveStartListener(this, 0)
        val onFinish = SaveFinishListener(this)
        val onSuccess = SaveSuccessHandler(this, format)
        val onError = SaveErrorHandler(this, 0)
        val observer = io.reactivex.internal.observers.ConsumerSingleObserver(onSuccess, onError)
        // Subscribe through the finish and subscribe wrappers around the result observer
        Objects.requireNonNull(observer, "observer is null")
        try {
            val finishObserver = saveSingle.doOnSubscribe(onSubscribe).doFinally(onFinish)
            Objects.requireNonNull(finishObserver, "observer is null")
            try {
                finishObserver.subscribe(observer)
            } catch (npe: NullPointerException) {
                throw npe
            } catch (error: Throwable) {
                Exceptions.throwIfFatal(error)
                val wrapped = NullPointerException("subscribeActual failed")
                wrapped.initCause(error)
                throw wrapped
            }
        } catch (npe: NullPointerException) {
            throw npe
        } catch (error: Throwable) {
            Exceptions.throwIfFatal(error)
            val wrapped = NullPointerException("subscribeActual failed")
            wrapped.initCause(error)
            throw wrapped
        }
        viewModel.disposables.add(observer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results from request 113 are handled. A missing intent or blank text is
        // ignored, for example "  ".
        if (resultCode != Activity.RESULT_OK)
            return
        when (requestCode) {
            113 -> {
                if (data == null)
                    return
                val resultText = data.getStringExtra("extrasResultText").orEmpty()
                if (resultText.isBlank())
                    return
                // With a draft, the selected TextSticker is updated and the view model is told.
                // Otherwise the text is stored in pendingText, starting from a new
                // EditorPendingData when it is empty.
                if (hasDraft) {
                    (viewModel.selectedSticker.value as? TextSticker)?.updateText(resultText)
                    viewModel.onTextEdited()
                } else {
                    viewModel.pendingText.getValueOr(EditorPendingData()).apply {
                        text = resultText
                        viewModel.pendingText.update(this)
                    }
                }
            }
            else -> { }
        }
    }

    /**
     * Tears down all four ad managers before the base class is destroyed.
     */
    override fun onDestroy() {
        // Any pending delayed save is disposed before the ad managers are torn down.
        historyManager.pendingSave?.dispose()

        adsMain.onDestroy()
        adsSide.onDestroy()
        adsExtra.onDestroy()
        adsBottom.onDestroy()
        super.onDestroy()
    }

    /**
     * Dispatches on the clicked view's id; ids that are not listed do nothing.
     */
    fun onIconToolbarClicked(icon: View) {
        when (icon.id) {
            R.id.menuEditText ->
                openTextEditor()
            R.id.menuDone ->
                if (transitionData is EditorRequest.EditResultRequest) {
                    val exportSize = colorMatcher.calculate(-1, stickerSize)
                    saveEditedImage(
                        exportSize,
                        ExportFormat.PNG
                    )
                } else {
                    val savedSize = stickerSize
                    val listener = OnSizeSelected(this)
                    val dialog = CustomSizeDialog()
                    dialog.customSize = savedSize
                    dialog.onSizeSelected = listener
                    dialog.showDialog(supportFragmentManager)
                }
            R.id.menuClone -> {
                // Cloning needs a selected sticker and a confirmation; CloneConfirmListener
                // receives that sticker.
                viewModel.selectedSticker.value?.let { sticker ->
                    val builder = ConfirmDialog.builder(this).apply {
                        title(R.string.title_clone_sticker)
                        message(R.string.message_clone_sticker)
                        positiveButton(R.string.yes)
                        negativeButton(R.string.cancel)
                        listener = CloneConfirmListener(this@EditorActivity, sticker)
                    }
                    val dialog = builder.build()
                    dialog.showDialog(supportFragmentManager)
                }
            }
            R.id.menuAddFont ->
                viewModel.addFontEvent.call()
            // Undo and redo make the same call with the current snapshot and the live sticker
            // list; only the flag differs (true for undo, false for redo).
            R.id.menuUndoStep -> viewModel.applyHistory(
                editorRepository.snapshot(),
                (findCachedView(R.id.stickerView) as ZoomStickerView).stickers,
                true
            )
            R.id.menuRedoStep -> viewModel.applyHistory(
                editorRepository.snapshot(),
                (findCachedView(R.id.stickerView) as ZoomStickerView).stickers,
                false
            )
            R.id.menuPremium -> {
                setBannerAnimation(false)
            }
        }
    }

    /**
     * Reads the canvas's live size on each access. It is 0x0 before the first layout, and
     * saveEditedImage reads it before resizing so it can restore it later.
     */
    val stickerSize: Size
        get() = Size(
            (findCachedView(R.id.stickerView) as ZoomStickerView).width,
            (findCachedView(R.id.stickerView) as ZoomStickerView).height
        )

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // A new intent replaces the request and reloads with a null bundle, so a draft is restored
        // here only for a ResetRequest.
        transitionData = intent?.getParcelableExtra("extrasTransitionData")
        loadProject(null)
    }

    /**
     * A delayed save is scheduled on resume only while hasDraft is true.
     */
    override fun onResume() {
        super.onResume()
        if (hasDraft)
            historyManager.scheduleSave()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun getRootView(): View {
        return findCachedView(R.id.rootView) as ConstraintLayout
    }

    /**
     * Maps view ids to views found earlier; entries are added only when findViewById finds a view.
     */
    val viewCache: LinkedHashMap<Int, View> = LinkedHashMap()

    /**
     * Misses are not cached, so an id that is not found is searched again on every call and null
     * is returned. Callers that cast with as need the view to be present.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            } else {
                view = null
            }
        }
        return view
    }

    /** The editor's view model under the name the handlers read. */
    val editorViewModel: EditorViewModel get() = viewModel

    /** The feature navigation controller (same as [navHost]). */
    val navController: NavController get() = navHost

    /** Same as [updateSticker]. */
    fun selectSticker(sticker: Sticker?) = updateSticker(sticker)

    /** The editor's progress dialog (the one the loading event shows), created when missing. */
    val progressDialog: EditorProgressDialog
        get() = toolbarBanner ?: EditorProgressDialog().also { toolbarBanner = it }

    /** Options of a plain feature navigation. */
    fun navigationOptions(): NavOptions = navOptions

    /** Options of a feature navigation that pops back to the feature bar first. */
    fun featureNavigationOptions(): NavOptions = featureNavOptions

    /** Same as [findCachedView], under the name Java callers use. */
    fun `_$_findCachedViewById`(id: Int): View? = findCachedView(id)

    /** Shows or hides the editor's progress dialog, as the loading event does. */
    fun showLoading(loading: Boolean) {
        // Any current dialog is dismissed and cleared first, so calling showLoading(true) twice
        // replaces the dialog instead of stacking a second one.
        toolbarBanner?.dismissIfShowing()
        toolbarBanner = null
        if (loading) {
            toolbarBanner = EditorProgressDialog().also { it.showSafely(this) }
        }
    }
}
