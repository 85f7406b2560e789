/*
 * Fragment hosting the editor's feature list, linking it to the shared editor view model and to
 * its own feature view model. onViewCreatedExtra subscribes observers to both models, and
 * setupViews attaches the item adapter with sticky headers and installs the back-press callback.
 * onActivityResult turns results from other screens into work on the view models: image loads,
 * restyling and brush layout run through RxJava on background schedulers, deliver on the main
 * scheduler, and add their subscription to the view model's disposables. handleBackPress checks,
 * in a fixed order, edit mode, then the current feature category, then the navigation back stack,
 * then sticker selection, and finally asks for exit confirmation.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature

import app.editor.ui.getEditorViewModel
import app.editor.ui.getViewModel
import actions.ActionConsumer
import actions.ActionEventObserver
import actions.ActionObserver
import actions.DrawResultConsumer
import actions.ImageStickerMapper
import actions.LoadedBitmapMapper
import adjust.ResultAdjustFilter
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Size
import androidx.recyclerview.widget.RecyclerView
import core.AppContextHolder
import app.model2.Backdrop
import app.editor.ui.AdAwareEditorFragment
import app.norritro.BrushLayoutTask
import app.callbacks2.EventRouter
import com.allelix.foto.collagemaker.R
import com.elvalia.croppylib.main.DradavexActivity
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.AlnoZaActivity
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import common.EventObserver
import gardaro.GardaRoResult
import app.dialog.ui.ConfirmDialog
import editor.BrushErrorConsumer
import editor.BrushResultConsumer
import editor.EditorActionObserver
import editor.EditorErrorConsumer
import editor.EditorEventObserver
import editor.EditorObserver
import app.editor.effects.ImageEffect as Effect
import feature.BrushErrorHandler
import app.editor.EditorFeatureViewModel
import feature.FeatureBackPressedCallback
import app.editor.FeatureClickListener
import feature.FeatureObserver
import feature.FeatureResultConsumer
import feature.ImageStyleMapper
import app.editor.ScrollFeatureRunnable
import app.BitmapSticker
import app.collage.item.CategoryFeature
import app.collage.item.CategoryFeature2
import app.collage.item.CategoryFeatureVariant
import app.adapter.flex.ItemAdapter
import app.collage.item.FeatureItem
import java.io.File
import kotlinx.android.synthetic.main.fragment_editor_feature.*
import layers.LayerObserver
import loading.BackdropTask
import app.feature.AddFeature as Feature
import navigation.ConfirmListenerImpl
import app.editor.handlers.EditorFeatureNavigator
import app.editor.handlers.FeatureNavigator
import navigation.NavigationErrorConsumer
import navigation.NavigationEventObserver
import navigation.NavigationObserver
import navigation.NavigationStateObserver
import panels.PanelObserver
import schedulers.SchedulerHolder
import app.font.model.TextType
import app.sticker4.StickerItem
import tools.ToolObserver
import updates.StickerUpdateConsumer
import app.photo.AppUtils

/**
 * Bound to the fragment_editor_feature layout and EditorFeatureViewModel through the base class,
 * which supplies getViewModel and the onViewCreatedExtra/setupViews hooks.
 */
class EditorFeatureFragment : AdAwareEditorFragment<EditorFeatureViewModel>(
    R.layout.fragment_editor_feature,
    EditorFeatureViewModel::class.java
) {

    /**
     * Created on first access; the same instance goes to actionsHandler, backPressHandler and the
     * RecyclerView, so item selection made in one is seen by all of them.
     */
    val adapter by lazy { ItemAdapter<FeatureItem>(null, 3) }

    /**
     * Built from this fragment, the shared adapter and the editor view model; featureNavigator
     * returns this same object.
     */
    val actionsHandler by lazy {
        EditorFeatureNavigator(this, adapter, getEditorViewModel())
    }

    /**
     * Wraps actionsHandler and the adapter; handleBackPress reaches the nav controller, both view
     * models, the host activity and the navigator only through this object.
     */
    private val backPressHandler by lazy {
        FeatureNavigator(this, actionsHandler, adapter)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so they detach when the view is destroyed and
     * are added again if it is recreated. The first six watch editor-level LiveData from
     * getEditorViewModel and the rest watch this fragment's own view model; each gets this
     * fragment and an int argument.
     */
    override fun onViewCreatedExtra() {
        getEditorViewModel().selectedSticker.observe(viewLifecycleOwner, FeatureObserver(this, 0))
        getEditorViewModel().layerChanged.observe(viewLifecycleOwner, EditorObserver(this, 1))
        getEditorViewModel().historyChanged.observe(viewLifecycleOwner, EditorEventObserver(this, 1))
        getEditorViewModel().toolEvent.observe(viewLifecycleOwner, LayerObserver(this, 1))
        getEditorViewModel().hideFeatures.observe(viewLifecycleOwner, ToolObserver(this, 1))
        getEditorViewModel().featureReset.observe(viewLifecycleOwner, ActionObserver(this, 1))
        getViewModel().currentFeature.observe(viewLifecycleOwner, ActionConsumer(this, 1))
        getViewModel().featureSelected.observe(viewLifecycleOwner, NavigationObserver(this, 1))
        getViewModel().scrollEvent.observe(viewLifecycleOwner, EventRouter(this, 1))
        getViewModel().stickerAdded.observe(viewLifecycleOwner, NavigationStateObserver(this, 1))
        getViewModel().textAdded.observe(viewLifecycleOwner, ActionEventObserver(this, 2))
        getViewModel().imageAdded.observe(viewLifecycleOwner, NavigationEventObserver(this, 1))
        getViewModel().backdropChanged.observe(viewLifecycleOwner, EditorActionObserver(this, 1))
        getViewModel().drawingAdded.observe(viewLifecycleOwner, PanelObserver(this, 1))
        getViewModel().errorMessage.observe(viewLifecycleOwner, EventObserver(this, 2))
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the callback is removed with the view and cannot call
        // into a destroyed view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FeatureBackPressedCallback(this))
        adapter.apply {
            // Mode is set before the listener is added and before the adapter is attached to the
            // RecyclerView.
            mode = 1
            addListener(FeatureClickListener(this@EditorFeatureFragment))
        }
        recyclerViewEditorFeature.adapter = adapter
        // Turns sticky headers on, keeping the current sticky container
        val stickyAdapter = adapter
        val stickyContainer = stickyAdapter.stickyHolderLayout
        logging.Logger.log(
            StringBuilder().append("Set stickyHeaders=").append(true).append(" (in Post!)")
                .append(if (stickyContainer != null) " with user defined Sticky Container" else "").toString(),
            "FlexibleAdapter"
        )
        stickyAdapter.stickyHolderLayout = stickyContainer
        // If the adapter has no RecyclerView yet, the safe call skips the post and sticky headers
        // are not turned on; otherwise the switch waits until the posted message runs on the UI
        // thread.
        stickyAdapter.recyclerView?.post { stickyAdapter.setStickyHeaders(true) }
    }

    /**
     * Scrolls only when hideFeatures has a value and that value is not true: unset means no
     * scroll, false posts a ScrollFeatureRunnable, and true means no scroll. Posting lets the
     * scroll run after work already queued on the list.
     */
    fun scrollToItem(value: Int, selectedFeature: Boolean) {
        if (getEditorViewModel().hideFeatures.value != null && getEditorViewModel().hideFeatures.getOrDefault(false) != true) {
            val container: RecyclerView = recyclerViewEditorFeature
            val runnable = ScrollFeatureRunnable(this, value, selectedFeature)
            container.post(runnable)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_OK, a cancel for example, is ignored for every request
        // code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Uses the returned Uri's path, or an empty string when there is no data, loads it on
            // the io scheduler, maps it with ImageStickerMapper, and delivers on main: success to
            // ActionConsumer, failure to FeatureResultConsumer.
            100 -> {
                val viewModel = getViewModel()
                val path = data?.data?.path ?: ""
                val loaded = io.reactivex.internal.operators.single.SingleMap(viewModel.imageLoader.load(path), ImageStickerMapper)
                val single = loaded.subscribeOn(SchedulerHolder.io()).observeOn(SchedulerHolder.main())
                val observer = io.reactivex.internal.observers.ConsumerSingleObserver(ActionConsumer(viewModel, 3), FeatureResultConsumer(viewModel, 1))
                single.subscribe(observer)
                // Storing the observer in the view model's disposables ties the load's lifetime to
                // the view model, not to this fragment.
                viewModel.disposables.add(observer)
            }
            // A null Uri does nothing. An unreadable Uri shows a toast. Otherwise a crop screen is
            // started with the request's own requestCode, so its result comes back into this
            // method.
            102 -> {
                val source = data?.data
                source?.let {
                    if (!dradavex.CropSource.isReadable(source)) {
                        AppUtils.showToast(requireContext(), getString(R.string.error_can_not_get_file))
                    } else {
                        context?.contentResolver
                        val cacheDir = AppContextHolder.context.cacheDir
                        // Fixed file name in the cache directory, so each crop overwrites the
                        // output of the previous one.
                        val resultUri = Uri.fromFile(File(cacheDir, "temp_processing_image"))
                        val cropRequest = dradavex.CropRequest(source, resultUri, 100)

                        val cropIntent = Intent(requireContext(), DradavexActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("KEY_CROP_REQUEST", cropRequest)
                        cropIntent.putExtras(bundle)
                        startActivityForResult(cropIntent, cropRequest.requestCode)
                    }
                }
            }
            // Acts only while the selected sticker is a BitmapSticker; otherwise the returned
            // image is dropped. The new image is loaded on io, switched to computation for
            // ImageStyleMapper, and given the sticker's current border width and color so the
            // restyled image keeps the old border.
            110 -> {
                data ?: return
                val result =
                    data.getParcelableExtra<GardaRoResult.Result>("extrasTransitionData") ?: return
                getEditorViewModel().selectedSticker.value
                    ?.let { it as? BitmapSticker }
                    ?.let { sticker ->
                        val viewModel = getViewModel()
                        val imageFilePath = result.imageFilePath
                        val padding = sticker.state.borderWidth
                        val paddingStyle = sticker.state.borderColor
                        val loaded = io.reactivex.internal.operators.single.SingleMap(viewModel.imageLoader.load(imageFilePath), LoadedBitmapMapper)
                            .observeOn(SchedulerHolder.computation())
                        val single = io.reactivex.internal.operators.single.SingleMap(loaded, ImageStyleMapper(padding, paddingStyle, viewModel))
                            .subscribeOn(SchedulerHolder.io()).observeOn(SchedulerHolder.main())
                        // Success updates the sticker through StickerUpdateConsumer; failure goes
                        // to NavigationErrorConsumer.
                        val observer = io.reactivex.internal.observers.ConsumerSingleObserver(StickerUpdateConsumer(viewModel, 1), NavigationErrorConsumer(viewModel, 2))
                        single.subscribe(observer)
                        viewModel.disposables.add(observer)
                    }
            }
            // Each returned adjustment becomes a Filter keyed by its type's key with its value,
            // and the whole set is applied as one AdjustEffect.
            106 -> {
                data ?: return
                val result =
                    data.getParcelableExtra<ResultAdjustFilter>("extrasAdjustImage") ?: return
                val filters = result.adjustments.map { Effect.AdjustEffect.Filter(it.type.key, it.value) }
                getEditorViewModel().applyEffect(Effect.AdjustEffect(filters.toSet()))
            }
            116 -> {
                // Returns quietly when the host is not an EditorActivity, since the brush layout
                // needs the image size.
                val editorActivity = activity as? EditorActivity ?: return
                val size = editorActivity.getImageSize()
                // AlnoZaActivity.brushResult is class-level state shared with the drawing
                // screen; when it is null the branch returns before building a layout or clearing
                // it.
                val path = AlnoZaActivity.brushResult ?: return
                val viewModel = getViewModel()
                val setSizeLayout =
                    BrushLayoutTask(viewModel.brushCreator, size, path.brushes)
                val single = io.reactivex.internal.operators.single.SingleFromCallable(setSizeLayout).subscribeOn(SchedulerHolder.computation()).observeOn(SchedulerHolder.main())
                // Success goes to DrawResultConsumer and failure to BrushErrorHandler, which is
                // where this branch differs from the 117 branch.
                val observer = io.reactivex.internal.observers.ConsumerSingleObserver(DrawResultConsumer(viewModel, 3), BrushErrorHandler)
                single.subscribe(observer)
                viewModel.disposables.add(observer)
                // Cleared only after the subscription starts, so the same brushes are not laid out
                // again by a later result.
                AlnoZaActivity.brushResult = null
            }
            117 -> {
                // Unlike the 116 branch, this cast throws if the host is not an EditorActivity,
                // and the size is copied into a new Size before the layout is built.
                val size = requireActivity().let { (it as EditorActivity).getImageSize() }
                val path = AlnoZaActivity.brushResult ?: return
                val viewModel = getViewModel()
                val setSizeLayout =
                    BrushLayoutTask(
                        viewModel.brushCreator,
                        Size(size.width, size.height),
                        path.brushes
                    )
                val single = io.reactivex.internal.operators.single.SingleFromCallable(setSizeLayout).subscribeOn(SchedulerHolder.computation()).observeOn(SchedulerHolder.main())
                // Delivered to BrushResultConsumer, errors to BrushErrorConsumer.
                val observer = io.reactivex.internal.observers.ConsumerSingleObserver(BrushResultConsumer(viewModel, 1), BrushErrorConsumer)
                single.subscribe(observer)
                viewModel.disposables.add(observer)
                AlnoZaActivity.brushResult = null
            }

            // Missing or blank text adds nothing; otherwise a new text is added with fixed
            // arguments, including TextType.BLOCKS and a final false.
            114 -> {
                data ?: return
                val text = data.getStringExtra("extrasResultText") ?: ""
                if (text.isBlank()) return
                getViewModel().addText(text, 1L, -1, TextType.BLOCKS, false, 0f, false)

            }
            // Applies the returned text to the selected text sticker, keeping that sticker's id,
            // color, type, boldness and letter spacing, with true as the last argument. The inner
            // returns leave onActivityResult when the selected sticker has no textData or its type
            // id matches no TextType.
            115 -> {
                val result = data?.getStringExtra("extrasResultText") ?: ""
                if (result.isBlank()) return
                getEditorViewModel().selectedSticker.value
                    ?.let { it as? StickerItem }
                    ?.let { sticker ->
                        val textData = sticker.textData ?: return
                        val type = TextType.fromTypeId(textData.typeId()) ?: return
                        getViewModel().addText(
                            result,
                            textData.id(),
                            textData.color(),
                            type,
                            textData.isBold(),
                            textData.letterSpacing(),
                            true
                        )
                    }
            }
            109 -> {
                data ?: return
                val result = data.getStringExtra("extrasElriTec") ?: return
                val viewModel = getViewModel()
                val loadTask = BackdropTask(Backdrop.Image(result), 1)
                // A Maybe may finish empty; in that case only EMPTY_ACTION runs, so neither
                // consumer sees a result.
                val maybe = io.reactivex.internal.operators.maybe.MaybeFromCallable(loadTask).subscribeOn(SchedulerHolder.io()).observeOn(SchedulerHolder.main())
                val observer = io.reactivex.internal.operators.maybe.MaybeCallbackObserver(FeatureResultConsumer(viewModel, 0), EditorErrorConsumer(viewModel, 2), io.reactivex.internal.functions.Functions.EMPTY_ACTION)
                maybe.subscribe(observer)
                viewModel.disposables.add(observer)
            }
        }
    }

    fun handleBackPress() {
        // Both values are read before any check, but edit mode wins: when active, the press only
        // closes edit mode.
        val isEditMode = backPressHandler.editorViewModel().editModeActive.getOrDefault(false)
        val latestAction = backPressHandler.fragment.getViewModel().currentFeature.value

        val nav = backPressHandler.navController

        // 0 means no destination to go back to and sends the press to the sticker or exit branch.
        val currentDestinationId = nav.previousBackStackEntry?.destination?.id ?: 0

        if (isEditMode) {
            backPressHandler.editorViewModel().closeEditMode(true)
            return
        }
        // A current feature with a category takes priority over the plain back stack.
        if (latestAction?.category != null) {

            val currentSearchFragmentID = nav.currentDestination?.id ?: 0

            nav.previousBackStackEntry

            // STICKERS, EMOJI and DECORATIONS share one pattern. On that category's search
            // destination showing its category type, the press navigates to the Feature root and
            // closes. If the category view is showing, it pops back. Otherwise it opens the
            // category list. For example, on R.id.emojiFragment with a CategoryFeatureVariant
            // action, the panel closes.
            when (latestAction.category) {
                Feature.STICKERS -> {
                    if (
                        currentSearchFragmentID == R.id.stickersFragment &&
                        latestAction.type == CategoryFeature2::class
                    ) {
                        backPressHandler.navigator.navigateTo(Feature::class, true)
                        backPressHandler.close()
                    } else if (backPressHandler.navigator.isShowing(CategoryFeature2::class))
                        backPressHandler.navigator.popBack()
                    else
                        backPressHandler.navigator.openStickers()
                }
                Feature.EMOJI -> {
                    if (
                        currentSearchFragmentID == R.id.emojiFragment &&
                        latestAction.type == CategoryFeatureVariant::class
                    ) {
                        backPressHandler.navigator.navigateTo(Feature::class, true)
                        backPressHandler.close()
                    } else if (backPressHandler.navigator.isShowing(CategoryFeatureVariant::class))
                        backPressHandler.navigator.popBack()
                    else
                        backPressHandler.navigator.openEmoji()
                }
                Feature.DECORATIONS -> {
                    if (
                        currentSearchFragmentID == R.id.decorationsFragment &&
                        latestAction.type == CategoryFeature::class
                    ) {
                        backPressHandler.navigator.navigateTo(Feature::class, true)
                        backPressHandler.close()
                    } else if (backPressHandler.navigator.isShowing(CategoryFeature::class))
                        backPressHandler.navigator.popBack()
                    else
                        backPressHandler.navigator.openDecorations()
                }
                // Adding an image has no inner navigation, so back closes straight away.
                Feature.ADD_IMAGE -> backPressHandler.close()
                else -> if (!backPressHandler.navigator.popBack()) backPressHandler.close()
            }
        } else if (currentDestinationId != 0) {
            // Reached only when there is no categorized feature and a previous entry exists, so
            // one level is popped.
            nav.popBackStack()
            // Leaving featureFragment also clears the adapter selection and sticker selection.
            val isFeatureFragment = currentDestinationId == R.id.featureFragment
            if (isFeatureFragment) {
                backPressHandler.adapter.clearSelection()
                backPressHandler.editorViewModel().setStickerSelected(false)
            }

        } else {
            val stickerView: ZoomStickerView = backPressHandler.activity().findViewById(R.id.stickerView)
            // With a sticker selected, back only deselects it; the exit dialog appears only when
            // nothing is selected.
            if (stickerView.selectedSticker != null) {
                backPressHandler.editorViewModel().setStickerSelected(false)
            } else {
                val builder: ConfirmDialog.Builder = ConfirmDialog.Builder(backPressHandler.fragment.requireContext())
                with(builder) {
                    setTitle(R.string.title_confirm_exit_editor)
                    setMessage(R.string.message_confirm_exit_editor)
                    setPositiveText(R.string.dlg_sure)
                    setNegativeText(R.string.cancel)
                    // Cancelable, so dismissing the dialog leaves the editor open;
                    // ConfirmListenerImpl gets backPressHandler to act on the user's choice.
                    cancelable = true
                    listener = ConfirmListenerImpl(backPressHandler)
                }
                // Shown through the child fragment manager, so the dialog belongs to this
                // fragment.
                builder.build().show(backPressHandler.fragment.childFragmentManager)
            }
        }
    }

    /** The feature list's navigator (same as [actionsHandler]). */
    val featureNavigator get() = actionsHandler

    companion object {
        /** Position meaning no feature selected. */
        const val DEFAULT_INDEX = -1
    }

}
