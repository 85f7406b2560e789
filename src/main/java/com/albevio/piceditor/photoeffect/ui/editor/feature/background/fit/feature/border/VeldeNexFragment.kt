/*
 * Shows a list of border colour items and a size seek bar, and keeps both in step with the border
 * state held by the shared editor view model. The colour items are loaded off the main thread from
 * StickerSourceLoader.MIXED_COLORS and handed to this fragment's view model. Dragging the seek bar
 * sends the current colour with the new size to setBorder. scrollToSelectedBorder works the other
 * way: it turns the stored size back into progress, then selects and centres the item whose colour
 * matches. Size and progress are converted with the same 0f and 35f bounds everywhere, so changing
 * one pair means changing all of them.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.border

import app.editor.ui.getViewModel
import android.os.Bundle
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.flex.ItemAdapter
import editor.callbacks.ListenerAdapter as BorderCallback
import app.callbacks2.StickerSourceLoader
import app.collage.item.BaseItem
import app.collage.item.VeldeNexColorItem2
import app.editor.callbacks.FragmentLiveDataObserver
import app.gallevan.ErrorLogConsumer
import util.MathUtil
import schedulers.SchedulerHolder
import app.viewmodelbase.BaseViewModelFragment
import com.allelix.foto.collagemaker.R
import veldenex.VeldeNexClickListener
import veldenex.VeldeNexViewModel
import io.reactivex.internal.observers.ConsumerSingleObserver
import input.filters.ProgressListenerBase
import io.reactivex.internal.operators.single.SingleFromCallable
import kotlinx.android.synthetic.main.fragment_fit_border.*
import kotlin.math.abs

class VeldeNexFragment :
    BaseViewModelFragment<VeldeNexViewModel>(
        layoutId = R.layout.fragment_fit_border,
        viewModelClass = VeldeNexViewModel::class.java

    ) {
    val adapter by lazy { ItemAdapter<BaseItem>() }

    override fun onViewCreatedExtra() {
        getSharedViewModel().borderState.observe(viewLifecycleOwner, BorderCallback(this, 4))
        getViewModel().borderItems.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 4))
        skBorderSize
            .setOnSeekBarChangeListener(object :
                ProgressListenerBase() {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    // Progress set from code, such as ensureDefaultProgress raising it to 50,
                    // arrives with fromUser false and does not reach setBorder here.
                    if (fromUser) {
                        val borderState =
                            getSharedViewModel().borderState.value ?: return
                        val size = MathUtil.progressToValue(progress, 0f, 35f)
                        getSharedViewModel().setBorder(borderState.color, size)
                    }
                }
            })
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        adapter.selectionMode = 1
        adapter.setListener(VeldeNexClickListener(this))
        recyclerView.adapter = adapter

        val viewModel = getViewModel()
        val observer = ConsumerSingleObserver(BorderCallback(viewModel, 3), ErrorLogConsumer(3))
        SingleFromCallable(StickerSourceLoader.MIXED_COLORS)
            .subscribeOn(SchedulerHolder.workScheduler())
            .observeOn(SchedulerHolder.resultScheduler())
            .subscribe(observer)
        // Registering the observer lets the view model dispose the load along with its other
        // subscriptions.
        viewModel.disposables.add(observer)
    }

    fun scrollToSelectedBorder() {

        val currentBorderState = getSharedViewModel().borderState.value ?: return
        // abs and rounding turn the stored float size into a whole, non-negative progress value
        // for the seek bar.
        val width = Math.round(
            abs(
                MathUtil.valueToProgress(
                    currentBorderState.size,
                    0f, 35f
                )
            )
        )

        // postValue delivers the size later on the main thread, so it is not yet visible when the
        // lines below run.
        getViewModel().borderSize.postValue(width)

        // If the colour list has not loaded yet, the size is still posted but no item is selected.
        val list = getViewModel().borderItems.value ?: return

        val selectedItemId = currentBorderState.color

        val currentItemPosition =
            list.indexOfFirst {
                // Items are matched on color.bg against the stored colour int, and the first match
                // wins when colours repeat.
                it is VeldeNexColorItem2 && it.color.bg == selectedItemId
            }
        if (currentItemPosition != -1) {
            adapter.select(currentItemPosition)
            recyclerView.apply {
                val itemWidth = requireContext().resources.getDimension(R.dimen._34sdp)
                val itemSpacing = requireContext().resources.getDimension(R.dimen._4sdp)
                // Offset that centres the selected item on screen, measured from the end of the label.
                val viewCenter = (context.resources.displayMetrics.widthPixels - (itemSpacing * 2 + itemWidth)) / 2f
                // The label's width plus an _8sdp margin; measuredWidth is 0 until the label has
                // been measured.
                val txtRight = tvx.measuredWidth.toFloat() + requireContext().resources.getDimension(R.dimen._8sdp)
                // For example, with a 1080 px screen, 100 px items and 10 px spacing, viewCenter
                // is 480; a 200 px label plus a 20 px margin gives an offset of 260. The offset
                // goes negative when the label reaches past the centre.
                val offset = (viewCenter - txtRight + 0f)
                (this.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(currentItemPosition, Math.round(offset))
            }

        } else {
            // A colour that is not in the list leaves no item highlighted.
            adapter.clearSelection()
        }


    }


    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Only a zero progress is raised to 50, and any other value is kept.
         */
        fun ensureDefaultProgress(fragment: VeldeNexFragment) {
            fragment.skBorderSize.apply {
                if (progress == 0) {
                    progress = 50
                }
            }
        }

        /**
         * Pairs the newly picked colour with the size read from the seek bar rather than from the
         * stored border state.
         */
        fun applyBorderWidth(fragment: VeldeNexFragment, color: Int) {
            val progress = fragment.skBorderSize.progress
            val size = MathUtil.progressToValue(
                progress,
                0f, 35f
            )
            fragment.getSharedViewModel().setBorder(color, size)

        }
    }
}
