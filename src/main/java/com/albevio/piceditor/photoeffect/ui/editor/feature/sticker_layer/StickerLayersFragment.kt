/*
 * Layers list for the stickers held by the editor activity's StickerView. On every resume of the
 * view lifecycle it syncs the auto-select switch with the StickerView and reloads the sticker list
 * in the background. The result reaches the view model, whose stickerList is observed.
 * scrollToSelectedSticker maps a StickerView index to an adapter position in reverse order. The
 * fragment registers itself as a lifecycle observer in setupViews and unregisters in
 * onDestroyView.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.sticker_layer

import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import dispatch.EditorStateObserver
import app.editor.elritec.EditorCallback
import errors.ErrorHandlers
import app.editor.ui.AdAwareEditorFragment
import app.adapter.flex.ItemAdapter
import app.collage.item.StickerLayerItem
import multiplex.MultiplexConsumer
import editor.callbacks.ListenerAdapter
import schedulers.SchedulerHolder
import stickerlayers.StickerAutoSelectListener
import app.layers.StickerLayerDragListener
import app.layers.StickerLayerEmptyListener
import app.layers.StickerLayerItemClickListener
import app.layers.StickerLayersViewModel
import stickerlayers.StickerListCallable
import stickerlayers.StickerLoadHandler
import stickerview.StickerView
import io.reactivex.Single
import kotlin.math.abs

/**
 * The fragment showing a list of stickers.
 * 顯示貼紙列表的片段。
 */
class StickerLayersFragment : AdAwareEditorFragment<StickerLayersViewModel>(
    R.layout.fragment_feature_sticker_layers, StickerLayersViewModel::class.java
), LifecycleObserver {


    companion object {
        /** The companion as the Java observers read it (`StickerLayersFragment.companion`). */
        @JvmField
        val companion: Companion = this
    }
    /**
     * Wires the auto-select switch and three observers, each bound to the view lifecycle.
     */
    override fun onViewCreatedExtra() {

        // Sticker auto select switch
        requireView().findViewById<SwitchCompat>(R.id.swAutoSelect).setOnCheckedChangeListener(
            StickerAutoSelectListener(
                this,
            )
        )



        // Reacts to sticker state changes from the shared editor view model.
        getEditorViewModel().stickerState.observe(
            viewLifecycleOwner,
            EditorStateObserver(this, 7)
        )
        getEditorViewModel().stickerEvent.observe(
            viewLifecycleOwner,
            EditorCallback(this, 6)
        )
        // The list filled by loadStickers is observed here.
        getViewModel().stickerList.observe(
            viewLifecycleOwner,
            ListenerAdapter(this, 7)
        )
    }// onViewCreatedExtra



    /**
     * 配置貼紙圖層檢視。
     */
    override fun setupViews(bundle: Bundle?) {
        // Setup sticker layout recyclerview
        getLayersAdapter().apply {
            // Click, empty-state and drag listeners are attached before the adapter is set on the
            // RecyclerView.
            selectionMode = 1
            addListener(StickerLayerItemClickListener(this@StickerLayersFragment))
            addListener(StickerLayerEmptyListener())
            addListener(StickerLayerDragListener(this@StickerLayersFragment))
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .adapter = getLayersAdapter()
        // enables dragging of items
        getLayersAdapter().apply {
            // Long-press dragging is handled by StickerLayerDragListener above.
            setLongPressDragEnabled(true)
        }
        // Register for view lifecycle events so onResumeEvent is called
        viewLifecycleOwner.lifecycle.addObserver(this)
    }


    /**
     * Load stickers from [StickerView] using RxJava.
     */
    fun loadStickers() {
        // Without stickers on the view, nothing is loaded and the list keeps its previous content.
        val stickers = getStickerView().stickers ?: return
        val viewModel = getViewModel()
        // The list is built on io and delivered on main. doOnSubscribe notifies the view model
        // that loading started, and doFinally runs after success, error or disposal. The result
        // goes to MultiplexConsumer, and errors go to ErrorHandlers.
        viewModel.addDisposable(
            Single.fromCallable(StickerListCallable(stickers, 0))
                .subscribeOn(SchedulerHolder.io()).observeOn(SchedulerHolder.main())
                .doOnSubscribe(ListenerAdapter(viewModel, 8))
                .doFinally(StickerLoadHandler(viewModel))
                .subscribe(MultiplexConsumer(viewModel, 3), ErrorHandlers)
        )
    }

    /**
     * 清除所有选择,或者将 RecyclerView 滚动到 'selectedStickerIndex' 对应的位置并选择它。
     */
    fun scrollToSelectedSticker() {

        val stickerViewIndex = getStickerView().selectedStickerIndex

        // An index of -1 means no sticker is selected.
        if (stickerViewIndex == -1) {
            getLayersAdapter().clearSelection()
        } else {
            // The adapter lists stickers in reverse. With 5 items, StickerView index 0 gives
            // |0-5|-1 = 4, and index 4 gives 0.
            val adapterIndex: Int = abs(stickerViewIndex - getLayersAdapter().itemCount) - 1
            requireView().findViewById<RecyclerView>(R.id.recyclerView)
                .scrollToPosition(adapterIndex)
            // Select it
            if (!getLayersAdapter().isSelected(adapterIndex)) {
                getLayersAdapter().select(adapterIndex)
            }
        }
    }


    /**
     * Pairs with the addObserver call in setupViews.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Remove the event observer.
        viewLifecycleOwner.lifecycle.removeObserver(this)
    }

    /**
     * Lifecycle callback functions are called when sticker layout is open.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumeEvent() {
        // Update auto select switch
        requireView().findViewById<SwitchCompat>(R.id.swAutoSelect).isChecked =
            getStickerView().autoSelect
        // Reloading on every resume keeps the list in step with changes made elsewhere in the
        // editor.
        loadStickers()
    }




    /**
     * Adapter for sticker layers.
     */
    private val layersAdapter = lazy { ItemAdapter<StickerLayerItem>(null, 3) }

    /**
     * Created on first use and shared by setupViews and scrollToSelectedSticker.
     */
    fun getLayersAdapter(): ItemAdapter<StickerLayerItem> {
        return layersAdapter.value
    }


    /**
     * 获取保存 sticker 的类视图。
     */
    private val stickerView: Lazy<StickerView> = lazy {
        (requireActivity() as EditorActivity).findViewById<StickerView>(R.id.stickerView)
    }

    /**
     * Looked up once in EditorActivity and cached. The cast fails if the host activity is a
     * different class.
     */
    fun getStickerView(): StickerView {
        return stickerView.value
    }
}
