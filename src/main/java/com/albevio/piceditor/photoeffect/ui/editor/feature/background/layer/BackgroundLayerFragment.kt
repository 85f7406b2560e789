/*
 * Loads the layer list into the gallery view model at setup and reloads it on LiveData changes
 * once premium is bought. The opacity seek bar edits the editor's background-layer state in place.
 * When a result for request 108 comes back with a readable URI, the image is loaded on the io
 * scheduler and handed to the view model. Every Rx subscription runs on the io scheduler, delivers
 * on the main thread and is kept in the view model's disposables.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar
import dradavex.CropSource
import app.gallevan.FlagResetRunnable as LayerFinishAction
import app.layer.gallery.LayerGalleryViewModel
import backgroundlayer.LayerLoader
import billing.PremiumBilling
import callbacks.DefaultCallables
import app.callbacks2.EventRouter as LayerEventObserver
import callbacks.SharedCallbacks
import app.callbacks2.UiActionConsumer
import app.callbacks2.RepositoryTask as UriCallable
import callbacks.ViewModelConsumer
import com.allelix.foto.collagemaker.R
import app.editor.ui.BaseEditorFragment
import app.callbacks.CallbackAdapter as FrameSelectedObserver
import java.util.Objects
import kotlinx.android.synthetic.main.fragment_feature_background_layer.*
import app.editor.callbacks.ResultDispatchConsumer as ImageConsumer
import app.editor.callbacks.EditorLiveDataObserver as LayerStateObserver
import app.editor.callbacks.ResultConsumer2
import app.editor.callbacks.ThrowableLayerConsumer
import app.collage.sizepicker.FeatureEventConsumer as LayerObserver
import app.editor.effects.StateBackgroundLayer
import reactive.SingleObservable
import io.reactivex.exceptions.Exceptions as FatalErrors
import io.reactivex.internal.observers.ConsumerSingleObserver as ConsumerObserver
import io.reactivex.internal.operators.single.SingleDoFinally
import io.reactivex.internal.operators.single.SingleFromCallable as JustSingle
import schedulers.SchedulerHolder
import input.filters.ProgressListenerBase
import app.photo.AppUtils

class BackgroundLayerFragment : BaseEditorFragment<LayerGalleryViewModel>(
    R.layout.fragment_feature_background_layer,
    LayerGalleryViewModel::class.java
) {

    /**
     * Without premium the change is ignored; with it, layers reload with refresh = false.
     */
    override fun onLiveDataChanged() {
        if (PremiumBilling.isPremiumPurchased()) {
            loadLayers(false)
        }
    }

    override fun onViewCreatedExtra() {
        // Bound to viewLifecycleOwner, so these observers are removed when the fragment's view is
        // destroyed.
        editorViewModel.backgroundLayer.observe(viewLifecycleOwner, LayerStateObserver(this, 3))
        editorViewModel.frameSelectedEvent.observe(viewLifecycleOwner, FrameSelectedObserver(this, 3))
        viewModel.layers.observe(viewLifecycleOwner, LayerObserver(this, 5))
        viewModel.layerEvent.observe(viewLifecycleOwner, LayerEventObserver(this, 3))

        skOpacity
            .setOnSeekBarChangeListener(object : ProgressListenerBase() {
                override fun onProgressChanged(seekBar: SeekBar?, layerSeekValue: Int, fromUser: Boolean) {
                    // Progress set from code arrives with fromUser = false and is skipped, so
                    // setting the bar never writes back into the layer state.
                    if (fromUser) {
                        // Falls back to StateBackgroundLayer(null, 0) when the LiveData has no
                        // value; the state object is changed in place and then passed to update,
                        // so dragging to 40 calls setOpacity(40) followed by update.
                        val selectedLayer = editorViewModel.backgroundLayer.valueOrDefault(StateBackgroundLayer(null, 0)) ?: return
                        selectedLayer.setOpacity(layerSeekValue)
                        editorViewModel.backgroundLayer.update(selectedLayer)
                    }
                }
            })
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        val layerViewModel = viewModel
        val layerSource = JustSingle(DefaultCallables.LAYER_SOURCE)
            .subscribeOn(SchedulerHolder.instance.io())
            .observeOn(SchedulerHolder.instance.main())
        // Attached through SingleDoFinally, this action runs once after success, error or
        // disposal.
        val finishAction = LayerFinishAction(layerViewModel, 1)
        val observer = ConsumerObserver(ViewModelConsumer(layerViewModel, 5), SharedCallbacks.LAYERS_ERROR)
        Objects.requireNonNull(observer, "observer is null")
        // Subscribes with the finish action attached, wrapping unexpected failures
        try {
            SingleDoFinally(layerSource, finishAction).subscribe(observer)
        } catch (e: NullPointerException) {
            // NullPointerExceptions pass through unchanged; other fatal errors are rethrown by
            // throwIfFatal, and the rest are wrapped in an NPE with the original as its cause.
            throw e
        } catch (e: Throwable) {
            FatalErrors.throwIfFatal(e)
            val failure = NullPointerException("subscribeActual failed")
            failure.initCause(e)
            throw failure
        }
        // The observer is also the Disposable for this request, so the view model can dispose the
        // load along with its other work.
        layerViewModel.disposables.add(observer)
    }

    override fun isBackgroundFilterEditor() = true

    /** View of this panel's layout by id (Java callers: FeatureEventConsumer, ResultConsumer2). */
    fun findCachedView(id: Int): android.view.View? = view?.findViewById(id)

    /**
     * LayerLoader runs with the refresh flag on the io scheduler; ResultConsumer2 gets its result
     * on the main thread and ThrowableLayerConsumer.DEFAULT gets its failures.
     */
    fun loadLayers(refresh: Boolean) {
        val disposable = SingleObservable.fromCallable(LayerLoader(this, refresh))
            .subscribeOn(SchedulerHolder.instance.io())
            .observeOn(SchedulerHolder.instance.main())
            .subscribe(ResultConsumer2(this, 2), ThrowableLayerConsumer.DEFAULT)
        viewModel.disposables.add(disposable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and results without data go only to the super call; of the rest, only
        // request code 108 is handled.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 108) {
                val imageUri = data.data ?: return
                // An unreadable URI shows the error_can_not_get_file toast, and nothing is loaded.
                if (!CropSource.isReadable(imageUri)) {
                    AppUtils.showToast(requireContext(), getString(R.string.error_can_not_get_file))
                    return
                }
                val contentResolver = context?.contentResolver
                val layerViewModel = viewModel
                val uriString = imageUri.toString()
                // Initializes the file state before the image is loaded
                layerViewModel.fileState.value
                // The URI goes to UriCallable as a string and is processed on the io scheduler;
                // ImageConsumer receives the result on the main thread, and
                // UiActionConsumer(layerViewModel, 6) receives failures.
                val imageSource = JustSingle(UriCallable(uriString, 2))
                    .subscribeOn(SchedulerHolder.instance.io())
                    .observeOn(SchedulerHolder.instance.main())
                val observer = ConsumerObserver(ImageConsumer(layerViewModel, 3), UiActionConsumer(layerViewModel, 6))
                imageSource.subscribe(observer)
                layerViewModel.disposables.add(observer)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
