/*
 * Shows frame categories as tabbed pages of a pager that cannot be swiped, one category per page.
 * At setup the categories load on the io scheduler and arrive on the main thread in the view
 * model; loadFrames reloads them, and a LiveData change triggers that reload once premium is
 * bought. syncTabSelection keeps the visible page's highlighted frame matched to the editor's
 * selected frame on each page change and on updateFrames. Both Rx subscriptions are kept in the
 * view model's disposables.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.gallevan.MultiplexObserver as FrameRefreshObserver
import backgroundframe.BackgroundFrameViewModel
import backgroundframe.FrameItemListener
import backgroundframe.FrameLoader
import billing.PremiumBilling
import callbacks.SharedCallbacks
import callbacks.SourceCallables
import app.callbacks2.UiActionConsumer
import com.applovin.exoplayer2.m.p_2
import com.google.android.material.tabs.TabLayoutMediator
import com.allelix.foto.collagemaker.R
import app.editor.ui.BaseEditorFragment
import app.editor.ErrorLogger
import recycler.scrollToCenter
import framecallbacks.FrameResultConsumer
import framefailures.FailureConsumers
import app.collage.item.FrameCategoryItem
import app.editor.handlers.ActionMapper as FramesObserver
import app.editor.handlers.EditorDispatcher as SelectedFrameObserver
import kotlinx.android.synthetic.main.fragment_feature_background_frame.*
import app.editor.callbacks.LiveDataObserver as FrameEventObserver
import factory.lazyFast
import app.adapter.flex.ItemAdapter
import reactive.SingleObservable
import io.reactivex.internal.observers.ConsumerSingleObserver as ConsumerObserver
import io.reactivex.internal.operators.single.SingleFromCallable as JustSingle
import io.reactivex.internal.operators.single.SingleMap as MappedSingle
import schedulers.SchedulerHolder
import backgroundframe.FrameTabStrategy as FrameTabConfigurator
import recycler.scrollToCenter as scrollToSelectedPosition

class BackgroundFrameFragment : BaseEditorFragment<BackgroundFrameViewModel>(
    R.layout.fragment_feature_background_frame,
    BackgroundFrameViewModel::class.java
) {

    /**
     * One callback instance, registered in setupViews; each page change re-runs syncTabSelection
     * for the category now shown.
     */
    private val pageChangeListener = PageChangeListener()

    private val adapter = lazyFast { ItemAdapter<FrameCategoryItem>(null, 3) }

    /**
     * Without premium the change is ignored; with it, frames reload with refresh = false.
     */
    override fun onLiveDataChanged() {
        if (PremiumBilling.isPremiumPurchased()) {
            loadFrames(false)
        }
    }

    override fun onViewCreatedExtra() {
        // All these observers are bound to viewLifecycleOwner, so LiveData removes them when the
        // fragment's view is destroyed.
        viewModel.frames.observe(viewLifecycleOwner, FramesObserver(this, 2))

        viewModel.events.observe(viewLifecycleOwner, p_2(this, 2))

        editorViewModel.selectedFrame.observe(viewLifecycleOwner, SelectedFrameObserver(this, 3))

        editorViewModel.frameSelectedEvent.observe(viewLifecycleOwner, FrameEventObserver(this, 3))

        editorViewModel.frameRefreshEvent.observe(viewLifecycleOwner, FrameRefreshObserver(this, 2))
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        adapter.value.addListener(FrameItemListener(this))

        viewPager.apply {
            // Swipes are blocked, so pages change only through tab clicks wired by the mediator
            // below or by setting currentItem in code.
            isUserInputEnabled = false
            adapter = this@BackgroundFrameFragment.adapter.value
            registerOnPageChangeCallback(pageChangeListener)

            currentItem = INITIAL_PAGE
        }

        TabLayoutMediator(tabLayout, viewPager, FrameTabConfigurator(this)).attach()

        // Loads the frame categories and hands them to the view model
        val frameViewModel = viewModel
        // The callable and FRAMES_MAPPER run on the io scheduler, and the consumer gets the mapped
        // result on the main thread.
        val frameSource = MappedSingle(JustSingle(SourceCallables.FRAME_SOURCE), SharedCallbacks.FRAMES_MAPPER)
            .subscribeOn(SchedulerHolder.instance.io())
            .observeOn(SchedulerHolder.instance.main())
        val observer = ConsumerObserver(FrameResultConsumer(frameViewModel, 2), FailureConsumers.FRAME_ERROR)
        frameSource.subscribe(observer)
        frameViewModel.disposables.add(observer)
    }

    override fun isBackgroundFilterEditor() = true

    /**
     * FrameLoader runs with the refresh flag on the io scheduler; UiActionConsumer gets its result
     * on the main thread and ErrorLogger.DEFAULT gets failures.
     */
    fun loadFrames(refresh: Boolean) {
        val disposable = SingleObservable.fromCallable(FrameLoader(this, refresh))
            .subscribeOn(SchedulerHolder.instance.io())
            .observeOn(SchedulerHolder.instance.main())
            .subscribe(UiActionConsumer(this, 5), ErrorLogger.DEFAULT)
        viewModel.disposables.add(disposable)
    }

    fun syncTabSelection() {
        val selectedFrame = editorViewModel.selectedFrame.value
        val selectedTabPosition = viewPager.currentItem

        // Returns quietly when the adapter has no item for the current page.
        val adapterItem = adapter.value.findItem(selectedTabPosition) ?: return
        // Matches by frameId: if the selected frame is the fifth in this category the index is 4,
        // and if it belongs to another category nothing matches and the result is -1.
        val frameIndex = adapterItem.category.frames.indexOfFirst { it.frameId == selectedFrame?.frameId() }

        // The -1 from indexOfFirst equals RecyclerView.NO_POSITION, so this branch means the frame
        // was found on this page.
        if (frameIndex != RecyclerView.NO_POSITION) {
            adapterItem.itemAdapter().selectItem(frameIndex)
            // The page's list may not be bound yet; a null recyclerView skips the scroll, but the
            // selection is still set.
            adapterItem.recyclerView?.scrollToSelectedPosition(
                frameIndex,
                R.dimen._45sdp,
                R.dimen._4sdp,
                R.dimen._65sdp,
                32
            )
        } else {
            // Keeps an earlier choice from staying highlighted when the selected frame is not in
            // this category.
            adapterItem.itemAdapter().clearSelection()
        }
    }

    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(value: Int) {
            syncTabSelection()
        }
    }

    /** The categories' adapter (one tab and page per frame category). */
    fun getFrameAdapter(): ItemAdapter<FrameCategoryItem> = adapter.value

    /** The same adapter, as the tab configurator reads it. */
    fun getAdapter(): ItemAdapter<FrameCategoryItem> = adapter.value

    /** The editor's frame changed: the current page's selection follows it. */
    fun updateFrames() {
        syncTabSelection()
    }

    /** The frame panel has no edit mode of its own; leaving one changes nothing here. */
    fun setEditMode(@Suppress("UNUSED_PARAMETER") enabled: Boolean) {
    }

    /** The view with this id in the fragment's view (the shared callbacks look views up by id). */
    fun `_$_findCachedViewById`(id: Int): android.view.View? = view?.findViewById(id)

    /**
     * No caching: each call does a fresh findViewById and returns null while the fragment has no
     * view.
     */
    fun findCachedView(id: Int): android.view.View? = view?.findViewById(id)

    companion object {
        const val INITIAL_PAGE = 0
    }
}
