/*
 * Shows a neon colour list and a radius seek bar for the text sticker being edited, and writes a
 * NeonTextEffect onto it. setupViews wires the adapter, reads the picker state from the arguments
 * and loads the colours into the view model. onViewCreatedExtra observes those colours and the
 * editable item, so updateSelection can highlight the colour that matches the sticker's current
 * effect. transitionData picks the target throughout: OnState goes through setStrokeEffect and
 * effect(), OffState through setEffect and secondaryState().effect().
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.common.neon

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.EditorDataLoader
import app.callbacks2.ColorItemsMapper
import errors.ErrorHandlers as ErrorLogger
import app.callbacks2.MultiCaseHandler
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.view.ISeekBar
import extensions.smoothScrollToCenter
import app.editor.ui.BaseEditorFragment
import io.reactivex.internal.observers.ConsumerSingleObserver
import app.collage.item.BaseItem
import app.collage.item.VeldeNexColorItem3
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import input.filters.ProgressListenerBase
import neonfeature.NeonItemListener
import neonfeature.NeonViewModel
import vj.PickerState
import app.adapter.flex.ItemAdapter
import schedulers.SchedulerHolder
import app.sticker3.TextSticker
import sticker.entity.TextEffect
import app.collage.item.ColorItem
import app.editor.ui.effect
import app.editor.ui.intValue
import app.editor.ui.neonColor
import app.editor.ui.refresh
import app.editor.ui.secondaryState
import util.MathUtil

class NeonFragment : BaseEditorFragment<NeonViewModel>(R.layout.fragment_feature_neon, NeonViewModel::class.java) {

    val adapter by lazy { ItemAdapter<BaseItem>() }
    /**
     * Decides which sticker setter and which state are used. setupViews replaces it from the
     * arguments, and it stays OnState when none is given.
     */
    private var transitionData: PickerState = PickerState.OnState

    // Views looked up by id, kept until the view is destroyed
    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Returns the cached view, or looks it up on the fragment's view and stores it; views stay
     * cached until clearCache, so this is meant for use while the view exists.
     */
    fun findViewCached(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id)!! ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    override fun onViewCreatedExtra() {
        viewModel.colors.observe(viewLifecycleOwner) {
            // Entries that are not BaseItem are dropped, and selection is re-applied because the
            // adapter's items changed.
            adapter.setItems(it.filterIsInstance<BaseItem>())
            updateSelection()
        }

        // Re-selects whenever another item becomes editable, so the list shows that sticker's neon
        // colour.
        editorViewModel.currentEditableItem.observe(viewLifecycleOwner) {
            updateSelection()
        }

        (findViewCached(R.id.skRadius) as ISeekBar).setOnSeekBarChangeListener(object : ProgressListenerBase() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags change the sticker; progress set from code, as in
                // resetRadiusIfNeeded, is ignored here.
                if (fromUser) {
                    val textSticker = editorViewModel.currentEditableItem.value as? TextSticker ?: return
                    // A radius drag needs a neon effect on the sticker's primary state; without
                    // one the drag changes nothing.
                    val stateTextEffectNeon = textSticker.state.effect() as? TextEffect.NeonTextEffect ?: return
                    // The existing effect object is changed in place and then set again on the
                    // sticker so the new radius is used.
                    stateTextEffectNeon.radius = MathUtil.progressToRange(progress, 1F, 25F)
                    when (transitionData) {
                        is PickerState.OnState -> textSticker.setStrokeEffect(stateTextEffectNeon)
                        is PickerState.OffState -> textSticker.setEffect(stateTextEffectNeon)
                        else -> {}
                    }
                    editorViewModel.refresh()
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                resetEditor()
            }
        })
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        adapter.selectionMode = 1
        adapter.setItemListener(NeonItemListener(this))
        (findViewCached(R.id.recyclerView) as RecyclerView).adapter = adapter
        transitionData = arguments?.getParcelable("extrasTransitionData") ?: PickerState.OnState

        // Loads the neon color list off the main thread and hands it to the view model
        val neonViewModel = viewModel
        // RESOURCE_COLORS is the callable and ColorItemsMapper(true) maps its result; the work
        // runs on the io scheduler and the result arrives on main, where MultiCaseHandler receives
        // it and ErrorLogger receives any error.
        val colorsSource = SingleMap(SingleFromCallable(EditorDataLoader.RESOURCE_COLORS), ColorItemsMapper(true))
            .subscribeOn(SchedulerHolder.INSTANCE.io())
            .observeOn(SchedulerHolder.INSTANCE.main())
        val colorsObserver = ConsumerSingleObserver(MultiCaseHandler(neonViewModel, 8), ErrorLogger.INSTANCE)
        colorsSource.subscribe(colorsObserver)
        // Added to the view model's disposables rather than kept by this fragment.
        neonViewModel.disposables.add(colorsObserver)
    }

    /**
     * NO_POSITION (-1, which indexOfFirst returns when no colour matches) clears the highlight
     * instead of scrolling.
     */
    fun scrollToSelected(index: Int) {
        if (index == RecyclerView.NO_POSITION) {
            adapter.clearSelection()
            return
        }
        adapter.setSelected(index)
        (findViewCached(R.id.recyclerView) as RecyclerView)
            .smoothScrollToCenter(
                position = index,
                widthItemId = R.dimen._34sdp,
                paddingItemId = R.dimen._4sdp
            )
    }

    /**
     * Returns early until a TextSticker is being edited and the colours have loaded, because
     * either observer may fire first.
     */
    fun updateSelection() {
        val textSticker = editorViewModel.currentEditableItem.value as? TextSticker ?: return
        val colors = viewModel.colors.value ?: return

        val stickerState = when (transitionData) {
            is PickerState.OnState -> textSticker.state.effect()
            is PickerState.OffState -> textSticker.state.secondaryState().effect()
            else -> null
        }

        if (stickerState is TextEffect.NeonTextEffect) {
            // Only VeldeNexColorItem3 entries are compared, by int color value. If colors repeat,
            // the first match wins.
            val index = colors.indexOfFirst { item ->
                item is ColorItem && item.color.intValue() == stickerState.neonColor
            }
            // For example, a match on the third colour selects and scrolls to index 2, while no
            // match gives -1 and clears the selection.
            scrollToSelected(index)

            // The radius is turned back into progress with the same 1 and 25 bounds used when
            // reading the slider, so the slider follows the sticker.
            viewModel.radius.setValue(
                stickerState.radius.let {
                    Math.round(MathUtil.rangeToProgress(it, 1F, 25F))
                }
            )
        } else {
            // Any non-neon effect, or a picker state other than On or Off, leaves nothing
            // selected.
            adapter.clearSelection()
        }
    }

    companion object {
        @JvmStatic
        fun applyRadius(fragment: NeonFragment, color: Int) {
            val currentEditableItem = fragment.editorViewModel.currentEditableItem.value as? TextSticker ?: return
            val neon = TextEffect.NeonTextEffect(
                color = color,
                radius = (fragment.findViewCached(R.id.skRadius) as ISeekBar).let {
                    MathUtil.progressToRange(it.progress, 1F, 25F)
                })

            when (fragment.transitionData) {
                is PickerState.OnState -> currentEditableItem.setStrokeEffect(neon)
                is PickerState.OffState -> currentEditableItem.setEffect(neon)
                else -> {}
            }
            fragment.editorViewModel.refresh()
            fragment.resetEditor()
        }

        @JvmStatic
        fun resetRadiusIfNeeded(fragment: NeonFragment) {
            val textSticker = fragment.editorViewModel.currentEditableItem.value as? TextSticker ?: return
            if ((fragment.findViewCached(R.id.skRadius) as ISeekBar).progress == 0
                || textSticker.state.effect() !is TextEffect.NeonTextEffect
            ) {
                (fragment.findViewCached(R.id.skRadius) as ISeekBar)
                    .progress = Math.round(MathUtil.rangeToProgress(16F, 1F, 25F))
            }
        }
    }

    override fun clearCache() {
        viewCache.clear()
    }

    /** The picker state the panel was opened with: OnState edits the text, OffState its box. */
    fun pickerState(): PickerState = transitionData

    /** Redraws the colour list (after a colour was picked or cleared). */
    fun refreshEffectList() {
        adapter.refresh()
    }

    override fun onDestroyView() {
        // The cache is cleared after super so that views of the destroyed layout are not returned
        // once the view is created again.
        super.onDestroyView()
        clearCache()
    }
}
