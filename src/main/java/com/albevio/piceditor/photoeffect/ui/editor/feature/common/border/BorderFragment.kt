/*
 * Edits the border or shadow of the editor's selected sticker, with a color list to pick the color
 * and a seek bar to set the size, for both text and bitmap stickers. The picker mode arrives as a
 * PickerState in the arguments and is read in setupViews, which also loads the color items on the
 * io scheduler into the view model. Whenever the selected sticker or the items change,
 * updateControls copies the sticker's current size and color back into the view model and the list
 * selection. Seek bar drags change the sticker live and call emitClose, and releasing the bar
 * resets the editor.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.common.border

import app.adapter.flex.ItemAdapter
import android.os.Bundle
import android.widget.SeekBar
import app.BitmapSticker
import app.border2.BorderCheckedListener
import app.border2.BorderEffectViewModel
import app.border2.BorderItemClickListener
import callbacks.ColorsAndPalettesLoader
import callbacks.ViewModelConsumer
import com.allelix.foto.collagemaker.R
import app.editor.ui.BaseEditorFragment
import recycler.scrollToCenter
import io.reactivex.internal.observers.ConsumerSingleObserver
import app.editor.handlers.ActionMapper
import app.editor.handlers.EditorDispatcher
import items.AdapterItem
import app.collage.item.VeldeNexColorItem
import io.reactivex.internal.operators.single.SingleFromCallable
import kotlinx.android.synthetic.main.fragment_feature_border.*
import input.filters.ProgressListenerBase
import app.editor.ErrorLogger
import util.progressToValue
import util.valueToProgress
import vj.PickerState
import schedulers.SchedulerHolder
import app.sticker3.TextSticker

class BorderFragment : BaseEditorFragment<BorderEffectViewModel>(R.layout.fragment_feature_border,
    BorderEffectViewModel::class.java) {

    companion object {
        @JvmField
        val ARGS_BUILDER = ArgsBuilder()

        // applies the picked color with the size taken from the seek bar
        @JvmStatic
        fun applyBorderColor(fragment: BorderFragment, color: Int) {
            // Progress maps to a size by mode: OnState and DefaultState use 0–20 and OffState uses
            // 0–35, while any other state leaves the size at 0. For a text sticker, OnState sets
            // the border and OffState the shadow. A bitmap sticker gets its border through the
            // view model.
            val sticker = fragment.editorViewModel.photoState.value ?: return
            val progress = fragment.skBorderSize.progress.toFloat()
            val type = fragment.borderType
            var size = 0f
            if (type is PickerState.OnState) {
                size = progress.progressToValue(0f, 20f)
            } else if (type is PickerState.OffState) {
                size = progress.progressToValue(0f, 35f)
            } else if (type is PickerState.DefaultState) {
                size = progress.progressToValue(0f, 20f)
            }
            if (sticker is TextSticker) {
                val currentType = fragment.borderType
                if (currentType is PickerState.OnState) {
                    sticker.setBorder(color, size)
                } else if (currentType is PickerState.OffState) {
                    sticker.setShadow(color, size)
                }
                // Only text stickers reset the editor here.
                fragment.resetEditor()
            } else if (sticker is BitmapSticker) {
                fragment.viewModel.applyBitmapBorder(sticker.bitmap, color, size)
            }
            fragment.editorViewModel.emitClose()
        }

        /** Applies the picked [color] (see [applyBorderColor]). */
        @JvmStatic
        fun applyBorder(fragment: BorderFragment, color: Int) = applyBorderColor(fragment, color)

        @JvmStatic
        fun adjustDefaultProgress(context: BorderFragment) {
            // A starting value is set only when the seek bar is at 0: 50 for OnState or OffState
            // and 10 for DefaultState. Any other progress is kept.
            if (context.skBorderSize.progress == 0) {
                val type = context.borderType
                if (type is PickerState.OnState || type is PickerState.OffState) {
                    context.skBorderSize.setProgress(50)
                } else if (type is PickerState.DefaultState) {
                    context.skBorderSize.setProgress(10)
                }
            }
        }
    }

    /**
     * Created on first use in setupViews; scrollToItem selects and clears items in it.
     */
    val adapter by lazy { ItemAdapter<AdapterItem>(null, 3) }

    /**
     * Picker mode: OnState edits a text sticker's border, OffState its shadow and DefaultState a
     * bitmap frame. updateControls can overwrite it from the selected sticker.
     */
    @JvmField
    var borderType: PickerState = PickerState.OnState

    class ArgsBuilder {
        // create new with args
        fun createArgs(borderType: PickerState) = Bundle().apply {
            // This key must match the one setupViews reads back; when no value is found there, it
            // falls back to OnState.
            putParcelable("extrasTransitionData", borderType)
        }
    }

    override fun onViewCreatedExtra() {
        viewModel.borderItems.observe(viewLifecycleOwner, ActionMapper(this, 5))

        editorViewModel.photoState.observe(viewLifecycleOwner) { updateControls() }

        viewModel.effectResults.observe(viewLifecycleOwner, EditorDispatcher(this, 5))

        skBorderSize.setOnSeekBarChangeListener(object :
            ProgressListenerBase() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags are handled, so progress set from code, as in
                // adjustDefaultProgress, applies no size.
                if (!fromUser) return

                val sticker = editorViewModel.photoState.value ?: return
                // Raw progress, converted below with the same ranges as applyBorderColor. A text
                // sticker in DefaultState is left unchanged.
                val size = skBorderSize.progress.toFloat()
                if (sticker is TextSticker) {
                    val type = borderType
                    if (type is PickerState.OnState) {
                        sticker.setBorder(sticker.state.borderColor, size.progressToValue(0f, 20f))
                    } else if (type is PickerState.OffState) {
                        sticker.setShadow(sticker.state.shadow.color, size.progressToValue(0f, 35f))
                    }
                } else if (sticker is BitmapSticker) {
                    // At progress 0, any job held in viewModel.disposable is disposed before the
                    // frame is cleared with size 0 and the current frame color.
                    if (size == 0f) {
                        val disposable = viewModel.disposable
                        if (disposable != null) {
                            disposable.dispose()
                        }
                        sticker.setBitmapStyle(null, sticker.state.frameColor, 0f)
                    } else {
                        viewModel.applyBitmapBorder(
                            sticker.bitmap, sticker.state.frameColor, size.progressToValue(0f, 20f)
                        )
                    }
                }
                editorViewModel.emitClose()
            }

            // The editor is reset once when the drag ends, not on every progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                resetEditor()
            }
        })

        swEnableFill.setOnCheckedChangeListener(BorderCheckedListener(this))
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // init items
        val itemAdapter = adapter
        itemAdapter.selectionMode = 1
        itemAdapter.setOnItemClickListener(BorderItemClickListener(this))
        recyclerView.adapter = adapter

        // fetch arguments
        borderType = arguments?.getParcelable<PickerState?>("extrasTransitionData") ?: PickerState.OnState

        // load items
        val model = viewModel
        // Colors and palettes are loaded on the io scheduler and delivered on the main thread to
        // the view model's consumer, and errors print a stack trace. Adding the observer to the
        // view model's disposables ties its disposal to theirs.
        val single = SingleFromCallable(ColorsAndPalettesLoader)
            .subscribeOn(SchedulerHolder.io())
            .observeOn(SchedulerHolder.mainThread())
        val observer = ConsumerSingleObserver(ViewModelConsumer(model, 8), ErrorLogger.stackTracePrinter)
        single.subscribe(observer)
        model.disposables.add(observer)
    }

    /**
     * Needs both a selected sticker and loaded border items, or it returns without changing
     * anything. Size and color are read back from the sticker and turned into progress with the
     * same ranges the seek bar uses.
     */
    fun updateControls() {
        val sticker = editorViewModel.photoState.value ?: return

        val data = viewModel.borderItems.value ?: return

        var borderSize = 0f
        var borderColor = 0
        var needDisableView = false
        var borderLoading = false

        when (sticker) {
            is TextSticker -> {
                when (borderType) {
                    PickerState.OnState -> {
                        borderSize = sticker.state.borderSize.valueToProgress(0f, 20f)
                        borderColor = sticker.state.borderColor
                        needDisableView = sticker.state.isFillEnabled
                        // Only this branch sets the loading flag to true and copies the fill flag;
                        // every other case leaves both false.
                        borderLoading = true
                    }
                    PickerState.OffState -> {
                        val shadowEffect = sticker.state.shadow
                        borderSize = shadowEffect.size.valueToProgress(0f, 35f)
                        borderColor = shadowEffect.color
                    }
                    else -> {
                        // A text sticker in DefaultState falls back to OnState, with size and
                        // color left at 0.
                        borderType = PickerState.OnState
                    }
                }
            }
            is BitmapSticker -> {
                // A bitmap sticker always forces DefaultState, whatever the arguments said.
                borderType = PickerState.DefaultState
                borderSize = sticker.state.frameSize.valueToProgress(0f, 20f)
                borderColor = sticker.state.frameColor
            }
        }

        // scroll to the item with the current border color
        scrollToItem(data.indexOfFirst {
            // No matching item gives -1, which makes scrollToItem clear the selection.
            it is VeldeNexColorItem && it.value.color == borderColor
        })

        // set progress size
        viewModel.selectedIndex.value = Math.round(borderSize)
        viewModel.loadingFlag.value = borderLoading
        viewModel.errorFlag.value = needDisableView
    }

    fun scrollToItem(pos: Int) {

        // -1 means no item has that color: the selection is cleared and the list does not scroll.
        if (pos == -1) {
            adapter.clearSelection()
        } else {
            adapter.select(pos)

            // The selected item is scrolled toward the center using the three dimension resources.
            recyclerView.scrollToCenter(
                pos,
                R.dimen._34sdp,
                R.dimen._4sdp,
                R.dimen._70sdp)
        }

    }

    /** The editor's and the panel's view models under the dispatchers' names. */
    val stickerViewModel: app.editor.callbacks.EditorViewModel
        get() = editorViewModel

    val featureViewModel: BorderEffectViewModel
        get() = viewModel

    /** Selects the selected sticker's border again (after the items arrived). */
    fun refreshSelection() = updateControls()

    /** The border is applied: the panel closes. */
    fun closeFeature() = editorViewModel.emitClose()

    override fun isBackgroundFilterEditor(): Boolean {
        return true
    }

}
