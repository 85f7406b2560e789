package com.allelix.foto.collagemaker.ui.feature.pip

import android.net.Uri
import android.util.Size
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.collage.data.ExportFormat
import app.collage.data.MaskData
import app.dialog2.BaseFragment
import app.dialog2.ConfirmDialogFragment
import app.dialog2.IgnoreThrowable
import app.draw.BrushDrawingView
import app.editor.item.Sticker
import app.pip.callbacks.AppBarVisibilityCollector
import app.pip.callbacks.BackgroundImageCollector
import app.pip.callbacks.BrushStyleCollector
import app.pip.callbacks.ErrorDialogInvoker
import app.pip.callbacks.NavigationCollector
import app.pip.callbacks.PipAlnoZaEnabledObserver
import app.pip.callbacks.PipDataBinder
import app.pip.callbacks.PipDataObserver
import app.pip.callbacks.PipImageBinder
import app.pip.callbacks.PipMaskSource
import app.pip.callbacks.PipStickerListener
import app.pip.callbacks.PipUndoRedoObserver
import app.pip.callbacks.StickerAddCollector
import app.pip.callbacks.StickerClearCollector
import app.pip.callbacks.StickerEventListener
import app.pip.callbacks.StickerRedrawCollector
import app.pip.callbacks.SubFeatureCollector
import app.pip.callbacks.initData
import app.pip.callbacks.prepareLayoutSized
import app.pip.callbacks.saveImage
import app.ui.listeners.ExportSizeDialog
import editor.callbacks.findNavControllerInFragment
import editor.callbacks.safeNavigate
import com.allelix.foto.collagemaker.R
import torsano.photogrid.collagephoto.collage.ui.feature.result.ResultActivity
import transition.ResultTransitionData
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.ji.drag.DragView
import data.flow.Result
import data.flow.createLoadingStateFlow
import editor.callbacks.FragmentNav
import ji.sticker.widget.ZoomStickerView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * PIP editor screen: photos placed in a layout's masks over a background, with stickers, text and
 * a drawing layer on top. The feature screens (layouts, background, stickers, text, draw) run in
 * the nested nav_feature_pip host and share [viewModel] at activity scope.
 */
class PipFragment : BaseFragment(R.layout.fragment_pip) {

    val viewModel: PipViewModel by activityViewModels()

    private val viewCache = mutableMapOf<Int, View>()

    /** Caches looked-up views of the current layout; views that are not found are not cached. */
    fun findCachedViewById(id: Int): View? {
        viewCache[id]?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    fun findViewCached(id: Int): View? = findCachedViewById(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment must be opened with an "extrasTransitionData" argument.
        arguments?.getParcelable<PipMaskSource>(EXTRAS_TRANSITION_DATA)?.let {
            viewModel.transitionData = it
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = showExitDialog()
            })
        (findCachedViewById(R.id.toolbar) as MaterialToolbar).setNavigationOnClickListener { showExitDialog() }
        (findCachedViewById(R.id.btnDone) as MaterialButton).setOnClickListener { showSaveDialog() }
        // Tapping the empty area around the canvas drops the current selection.
        findCachedViewById(R.id.clickableView)?.setOnClickListener { applySelection(null) }

        (findCachedViewById(R.id.dragView) as DragView).dragEvent = StickerEventListener(this)
        (findCachedViewById(R.id.stickerView) as ZoomStickerView).stickerListener = PipStickerListener(this)

        collect(viewModel.toolbarMode, AppBarVisibilityCollector(this))
        collect(viewModel.backgroundDrawable, BackgroundImageCollector(this))
        collect(viewModel.providerFlow.filterNotNull(), StickerAddCollector(this))
        collect(viewModel.clearSelectionFlow, StickerClearCollector(this))
        collect(viewModel.redrawFlow, StickerRedrawCollector(this))
        collect(viewModel.stateFlow, NavigationCollector(this))
        collect(viewModel.editModeFlow, SubFeatureCollector(this))
        collect(viewModel.drawStateFlow.filterNotNull(), BrushStyleCollector(this))
        val drawObserver = PipAlnoZaEnabledObserver(this)
        collect(viewModel.isDrawing) { drawObserver.onEnabled(it) }
        val undoRedoObserver = PipUndoRedoObserver(this)
        collect(viewModel.undoRedoFlow) { undoRedoObserver.onUndoRedo(it) }
        val layoutObserver = PipDataObserver(this)
        collect(viewModel.layoutChangeEvent.filterNotNull()) { layoutObserver.onPayload(it) }

        // The first load waits for the preview area's size, which the masks are fitted into.
        val group = findCachedViewById(R.id.flGroup) as FrameLayout
        group.post { loadInitialData() }
    }

    /** Loads the photos into the layout, fitted into the preview area's current size. */
    fun loadInitialData() {
        val group = findCachedViewById(R.id.flGroup) as FrameLayout
        val size = Size(group.width, group.height)
        observeFlow(createLoadingStateFlow(viewModel) { viewModel.initData(size) },
            ErrorDialogInvoker(this), PipDataBinder(this))
    }

    /** Re-lays the picture for another layout chosen in the layout feature. */
    fun prepareView(data: MaskData) {
        val group = findCachedViewById(R.id.flGroup) as FrameLayout
        val size = Size(group.width, group.height)
        observeFlow(createLoadingStateFlow(viewModel) { viewModel.prepareLayoutSized(size, data) },
            IgnoreThrowable, PipImageBinder(this))
    }

    /** Collects a loading-state flow on the view's lifecycle: errors to [onError], data to [onSuccess]. */
    fun <T> observeFlow(flow: StateFlow<Result<T>>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit) {
        flow.observeResult({ if (it != null) onError(it) }, onSuccess)
    }

    private fun <T> collect(flow: Flow<T>, action: suspend (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch { flow.collect { action(it) } }
    }

    /** Selects [sticker] (null clears the selection) and tells the feature screens about it. */
    fun applySelection(sticker: Sticker?) {
        if (sticker == null) {
            (findCachedViewById(R.id.stickerView) as? ZoomStickerView)?.clearSelection()
        }
        viewModel.selectSticker(sticker)
    }

    /** Opens the background feature, where a background image or colour is picked. */
    fun showBackgroundPicker() {
        findNavControllerInFragment(this, R.id.nav_feature_pip).safeNavigate(R.id.toBackgroundFeature)
    }

    fun showExitDialog() {
        val builder = ConfirmDialogFragment.Builder(requireContext())
        builder.setTitle(R.string.confirm_title)
        builder.setMessage(R.string.message_exit_collage)
        builder.listener = object : ConfirmDialogFragment.Listener() {
            override fun onAction() {
                navigateBack()
            }
        }
        builder.build().showIfNotShown(childFragmentManager)
    }

    fun navigateBack() {
        FragmentNav.navigateBack(this)
    }

    fun showSaveDialog() {
        val background = findCachedViewById(R.id.imageBackground) as AppCompatImageView
        val size = Size(background.width, background.height)
        val listener = ExportSizeDialog.SizeSelectionListener { newSize: Size, type: ExportFormat ->
            (findCachedViewById(R.id.dragView) as DragView).clearSelection()
            (findCachedViewById(R.id.stickerView) as ZoomStickerView).clearSelection()
            val exportSize = newSize
            val saveFlow = createLoadingStateFlow(viewModel) {
                viewModel.saveImage(
                    background,
                    findCachedViewById(R.id.dragView) as DragView,
                    findCachedViewById(R.id.alnoZaView) as BrushDrawingView,
                    findCachedViewById(R.id.stickerView) as ZoomStickerView,
                    type,
                    exportSize
                )
            }
            observeFlow(saveFlow, ErrorDialogInvoker(this)) { uri: Uri ->
                ResultActivity.start(requireContext(), ResultTransitionData(uri))
            }
        }
        ExportSizeDialog().apply {
            defaultSize = size
            callback = listener
        }.showIfNotShown(childFragmentManager)
    }

    /** The view model is activity-scoped: a new PIP must not restore this one's picture. */
    override fun onDestroy() {
        super.onDestroy()
        if (activity?.isChangingConfigurations == true) return
        viewModel.options = emptyList()
        viewModel.layouts = emptyList()
        viewModel.pointHistory = null
        viewModel.providerFlow.value = null
        viewModel.layoutChangeEvent.value = null
    }

    override fun onDestroyView() {
        // Keeps what the views hold so a re-created view shows the same picture.
        (findCachedViewById(R.id.alnoZaView) as? BrushDrawingView)?.let { viewModel.pointHistory = it.mPoints }
        super.onDestroyView()
        viewCache.clear()
    }

    companion object {
        const val EXTRAS_TRANSITION_DATA = "extrasTransitionData"

        @JvmField
        val defaultIndex: Int = 0

        @JvmStatic
        fun showBackgroundPicker(fragment: PipFragment) = fragment.showBackgroundPicker()

        @JvmStatic
        fun applySelection(fragment: PipFragment, sticker: Sticker?) = fragment.applySelection(sticker)
    }
}
