package com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backgroundcallbacks.FrameRefreshObserver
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
import frameobservers.FramesObserver
import frameobservers.SelectedFrameObserver
import kotlinx.android.synthetic.main.fragment_feature_background_frame.*
import layercallbacks.FrameEventObserver
import factory.lazyFast
import app.adapter.flex.ItemAdapter
import reactive.SingleObservable
import reactiveobservers.ConsumerObserver
import reactiveops.JustSingle
import reactiveops.MappedSingle
import schedulers.SchedulerHolder
import tabs.FrameTabConfigurator

class BackgroundFrameFragment : BaseEditorFragment<BackgroundFrameViewModel>(
    R.layout.fragment_feature_background_frame,
    BackgroundFrameViewModel::class.java
) {

    private val pageChangeListener = PageChangeListener()

    private val adapter = lazyFast { ItemAdapter<FrameCategoryItem>(null, 3) }

    override fun onLiveDataChanged() {
        // Reloads only when premium is purchased, passing false as the refresh flag; otherwise
        // nothing is reloaded.
        if (PremiumBilling.isPremiumPurchased()) {
            loadFrames(false)
        }
    }

    override fun onViewCreatedExtra() {
        viewModel.frames.observe(viewLifecycleOwner, FramesObserver(this, 2))

        viewModel.events.observe(viewLifecycleOwner, p_2(this, 2))

        editorViewModel.selectedFrame.observe(viewLifecycleOwner, SelectedFrameObserver(this, 3))

        editorViewModel.frameSelectedEvent.observe(viewLifecycleOwner, FrameEventObserver(this, 3))

        editorViewModel.frameRefreshEvent.observe(viewLifecycleOwner, FrameRefreshObserver(this, 2))
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        adapter.value.addListener(FrameItemListener(this))

        viewPager.apply {
            // Swiping is off, so pages change only through the tab layout, which TabLayoutMediator
            // links to this pager.
            isUserInputEnabled = false
            adapter = this@BackgroundFrameFragment.adapter.value
            b(pageChangeListener)

            currentItem = INITIAL_PAGE
        }

        TabLayoutMediator(tabLayout, viewPager, FrameTabConfigurator(this)).attach()

        // Loads the frame categories and hands them to the view model
        val frameViewModel = viewModel
        val frameSource = MappedSingle(JustSingle(SourceCallables.FRAME_SOURCE), SharedCallbacks.FRAMES_MAPPER)
            .subscribeOn(SchedulerHolder.instance.io())
            .observeOn(SchedulerHolder.instance.main())
        val observer = ConsumerObserver(FrameResultConsumer(frameViewModel, 2), FailureConsumers.FRAME_ERROR)
        frameSource.subscribe(observer)
        // The subscription is held by the view model's disposables, not tied to this view's
        // lifecycle.
        frameViewModel.disposables.add(observer)
    }

    override fun isBackgroundFilterEditor() = true

    /**
     * FrameLoader runs on the io scheduler and its result arrives on main; refresh is passed to it
     * unchanged.
     */
    fun loadFrames(refresh: Boolean) {
        val disposable = SingleObservable.fromCallable(FrameLoader(this, refresh))
            .subscribeOn(SchedulerHolder.instance.io())
            .observeOn(SchedulerHolder.instance.main())
            .subscribe(UiActionConsumer(this, 5), ErrorLogger.DEFAULT)
        viewModel.disposables.add(disposable)
    }

    /**
     * Reads the current page's category and marks the editor's selected frame in it, matching by
     * frameId.
     */
    fun syncTabSelection() {
        val selectedFrame = editorViewModel.selectedFrame.value
        val selectedTabPosition = viewPager.currentItem

        // Returns without change when the adapter has no item for the current page.
        val adapterItem = adapter.value.findItem(selectedTabPosition) ?: return
        // With no selected frame the ids are compared against null.
        val frameIndex = adapterItem.category.frames.indexOfFirst { it.frameId == selectedFrame?.frameId() }

        // indexOfFirst gives -1 on no match, equal to NO_POSITION, so a frame from another
        // category clears this page's selection.
        if (frameIndex != RecyclerView.NO_POSITION) {
            adapterItem.itemAdapter().selectItem(frameIndex)
            adapterItem.recyclerView?.scrollToSelectedPosition(
                frameIndex,
                R.dimen._45sdp,
                R.dimen._4sdp,
                R.dimen._65sdp,
                32
            )
        } else {
            adapterItem.itemAdapter().clearSelection()
        }
    }

    private inner class PageChangeListener : ViewPager2.e_2() {
        override fun c(value: Int) {
            syncTabSelection()
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
