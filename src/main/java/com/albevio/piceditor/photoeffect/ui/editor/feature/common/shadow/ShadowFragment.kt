/*
 * Lets the user edit the shadow of the selected text sticker, with a color list and three seek
 * bars for blur, horizontal offset and vertical offset. setupViews loads the colors in the
 * background and hands them to the view model; the items observer fills the adapter and calls
 * syncWithSticker, which selects the matching color and writes the sticker's shadow values into
 * the view model. User seek changes rewrite the existing shadow effect, and applyShadow builds a
 * new one from a color and the current bar positions. transitionData, read from the arguments,
 * picks which sticker effect slot each path reads and writes. Views are looked up through a cache
 * that is emptied in onDestroyView.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.common.shadow

import app.adapter.flex.ItemAdapter
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.recyclerview.widget.RecyclerView
import app.collage.item.BaseItem
import app.collage.item.VeldeNexColorItem3
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.view.ISeekBar
import app.editor.ui.BaseEditorFragment
import errors.ErrorHandlers
import extensions.centerItem
import limits.EditorLimits
import input.filters.ProgressListenerBase
import loaders.ColorItemLoaders
import mathutils.scaleValue
import mathutils.unscaleValue
import observers.ResultObserver
import schedulers.SchedulerHolder
import app.shadow.ShadowItemClickListener
import app.shadow.ShadowViewModel
import singles.CallableSingle
import app.sticker3.TextSticker
import sticker.entity.TextEffect
import app.editor.ui.blur
import app.editor.ui.color
import app.editor.ui.colorModel
import app.editor.ui.currentEffect
import app.editor.ui.offsetX
import app.editor.ui.offsetY
import app.editor.ui.refresh
import app.editor.ui.setBlur
import app.editor.ui.setOffsetX
import app.editor.ui.setOffsetY
import app.editor.ui.strokeState
import vj.PickerState

class ShadowFragment : BaseEditorFragment<ShadowViewModel>(
    fragmentId = R.layout.fragment_feature_shadow,
    viewModelClass = ShadowViewModel::class.java
) {

    /**
     * Maps view ids to views found under the current root view, so repeated seek bar lookups skip
     * findViewById; it must be cleared when the view is destroyed, or it would hand back views
     * from a discarded layout.
     */
    val viewCache = mutableMapOf<Int, View>()

    /**
     * Stays OnState until setupViews reads the fragment arguments, so code that runs before then
     * uses the OnState branch.
     */
    var transitionData: PickerState = PickerState.OnState

    /**
     * Held on the fragment rather than the view, so the same adapter and its items outlive a view
     * recreation.
     */
    val adapterLazy: Lazy<ItemAdapter<BaseItem>> = lazy { ItemAdapter<BaseItem>() }

    val seekListener = SeekListener()

    val adapter: ItemAdapter<BaseItem>
        get() = adapterLazy.value

    /**
     * Returns null when the fragment has no view yet or the id is not found; misses are not
     * stored, so a later call tries the lookup again.
     */
    fun getCachedView(id: Int): View? {
        var v = viewCache[id]
        if (v == null) {
            val vView = view
            if (vView != null) {
                v = vView.findViewById(id)
                if (v != null) {
                    viewCache[id] = v
                }
            }
        }
        return v
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        adapter.apply {
            selectMode = 1
            addClickListener(ShadowItemClickListener(this@ShadowFragment))
        }

        val recyclerView = getCachedView(R.id.recyclerView) as RecyclerView
        recyclerView.adapter = adapter

        // A missing argument falls back to OnState, matching the field's default.
        transitionData = arguments?.getParcelable<PickerState>(ARGS_KEY_TRANSITION_DATA) ?: PickerState.OnState

        val shadowViewModel = viewModel
        // The color list is built on the subscribe scheduler and delivered on the observe
        // scheduler to onItemPopulated; failures go to the default error handler.
        val colorItems = CallableSingle(ColorItemLoaders.SHADOW_COLORS)
            .subscribeOn(SchedulerHolder.subscribeScheduler())
            .observeOn(SchedulerHolder.observeScheduler())
        val observer = ResultObserver<List<BaseItem>>(
            shadowViewModel::onItemPopulated,
            ErrorHandlers.DEFAULT
        )
        colorItems.subscribe(observer)
        // Adding the observer to the view model's disposables ties the subscription to that
        // container's lifetime, not to this view.
        shadowViewModel.disposables.add(observer)
    }

    /**
     * Takes -1, the value indexOfFirst returns when nothing matches, to mean that the selection is
     * cleared.
     */
    fun scrollToPosition(position: Int) {
        if (position != -1) {
            adapter.select(position)
            val recyclerView = getCachedView(R.id.recyclerView) as RecyclerView
            recyclerView.centerItem(
                position,
                R.dimen._34sdp,
                R.dimen._4sdp
            )
        } else {
            adapter.clearSelection()
        }
    }

    // Selects the sticker's current shadow color and moves the seek bars to its values.
    fun syncWithSticker() {
        // Both the items observer and the sticker observer call this, so the call made once both
        // the sticker and the color list are present is the one that syncs.
        val stickerItem = editorViewModel.selectedSticker.value as? TextSticker ?: return
        val colorItems = viewModel.items.value ?: return

        // A transition state other than these two yields null, which is not a shadow, so control
        // falls through to clearing the selection.
        val state = when (transitionData) {
            PickerState.OnState -> stickerItem.state.effect()
            PickerState.OffState -> stickerItem.state.strokeState().currentEffect()
            else -> null
        }

        if (state is TextEffect.ShadowTextEffect) {
            // Compares colors only, so the first of several items with the same color is selected.
            val position = colorItems.indexOfFirst {
                it is VeldeNexColorItem3 && it.colorModel.color() == state.color()
            }
            scrollToPosition(position)
            // Blur goes through scaleValue and is rounded, the reverse of the unscaleValue call in
            // SeekListener; an offset of 5f becomes 50 + round(15.625) = 66.
            val blurProgress = Math.round(scaleValue(state.blur(), DEFAULT_BLUR_VALUE, EditorLimits.MAX_BLUR))
            val offsetXProgress = valueToProgress(state.offsetX())
            val offsetYProgress = valueToProgress(state.offsetY())
            // Only the view model's values are written here; the seek bars are not set directly.
            viewModel.blurValue.value = blurProgress
            viewModel.offsetXValue.value = offsetXProgress
            viewModel.offsetYValue.value = offsetYProgress
            return
        }
        adapter.clearSelection()
    }

    override fun onViewCreatedExtra() {
        viewModel.items.observe(viewLifecycleOwner) { colorItems ->
            if (adapter.itemCount == 0) {
                adapter.add(colorItems)
            }
            syncWithSticker()
        }

        editorViewModel.selectedSticker.observe(viewLifecycleOwner) {
            // Defaults go onto the bars first, then syncWithSticker stores the sticker's own
            // shadow values in the view model when it has one.
            resetSeekBarDefaults(this@ShadowFragment)
            syncWithSticker()
        }

        (getCachedView(R.id.skBlur) as ISeekBar).setOnSeekBarChangeListener(seekListener)
        (getCachedView(R.id.skOffsetX) as ISeekBar).setOnSeekBarChangeListener(seekListener)
        (getCachedView(R.id.skOffsetY) as ISeekBar).setOnSeekBarChangeListener(seekListener)
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun isBackgroundFilterEditor() = true

    fun progressToValue(progress: Int): Float {
        // Progress 50 maps to 0; steps are 0.32 apart, so 51
        // gives 0.32, 100 gives 16f and 0 gives -16f.
        return (progress - PROGRESS_50) * OFFSET_MULTIPLIER
    }

    /**
     * OFFSET_MULTIPLIER equals MAX_OFFSET_VALUE / PROGRESS_50, so the two functions are inverses
     * up to rounding: 5f gives 66, and 66 gives (66 - 50) * 0.32 = 5.12f.
     */
    fun valueToProgress(value: Float): Int {
        // Inverse scale around the midpoint: 16f gives 50 + Math.round(50f) and 5f gives 50 +
        // Math.round(15.625f).
        return PROGRESS_50 + Math.round(value / MAX_OFFSET_VALUE * PROGRESS_50)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared after super, so lookups after this point search again and return
        // null while there is no view.
        clearViewCache()
    }

    inner class SeekListener : ProgressListenerBase() {
        override fun onProgressChanged(seekBar: SeekBar?, value: Int, fromUser: Boolean) {
            // Calls to setProgress, such as those from resetSeekBarDefaults, do not change the
            // sticker; only drags by the user do.
            if (!fromUser) return

            val stickerItem = editorViewModel.selectedSticker.value as? TextSticker ?: return

            // All three bars are read, not just the one that moved, so the effect always gets a
            // full set of blur and offset values.
            val offsetX = progressToValue((getCachedView(R.id.skOffsetX) as ISeekBar).progress)
            val offsetY = progressToValue((getCachedView(R.id.skOffsetY) as ISeekBar).progress)
            val blur = unscaleValue((getCachedView(R.id.skBlur) as ISeekBar).progress.toFloat(), DEFAULT_BLUR_VALUE, EditorLimits.MAX_BLUR)

            when (transitionData) {
                is PickerState.OnState ->  {
                    // Changes the existing shadow in place; if the effect in the slot read is not
                    // a shadow, nothing is changed, but refresh still runs.
                    val effect = stickerItem.state.effect() as? TextEffect.ShadowTextEffect
                    if (effect != null) {
                        effect.setBlur(blur)
                        effect.setOffsetX(offsetX)
                        effect.setOffsetY(offsetY)
                        stickerItem.setStrokeEffect(effect)
                    }
                }
                is PickerState.OffState -> {
                    val effect = stickerItem.state.strokeState().currentEffect() as? TextEffect.ShadowTextEffect
                    if (effect != null) {
                        effect.setBlur(blur)
                        effect.setOffsetX(offsetX)
                        effect.setOffsetY(offsetY)
                        stickerItem.setEffect(effect)
                    }
                }
                else -> Unit
            }

            editorViewModel.refresh()
        }

        /**
         * When the user releases a bar, resetEditor runs, and the applyShadow path ends the same
         * way.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            resetEditor()
        }
    }

    companion object {
        private const val ARGS_KEY_TRANSITION_DATA = "extrasTransitionData"

        private const val DEFAULT_BLUR_VALUE = 1f
        private const val PROGRESS_50 = 50
        private const val DEFAULT_OFFSET_VALUE = 5f
        private const val OFFSET_MULTIPLIER = 0.32f
        private const val MAX_OFFSET_VALUE = 16f

        @JvmStatic
        fun setProgressIfUnset(stickerItem: TextSticker, view: AppCompatSeekBar, value: Int) {
            // Sets a bar only if it sits at 0 or the sticker's main effect is not a shadow,
            // whatever transitionData is, so a bar already moved for a shadowed sticker keeps its
            // position.
            if (view.progress == 0 || stickerItem.state.effect() !is TextEffect.ShadowTextEffect) {
                view.setProgress(value)
            }
        }

        @JvmStatic
        fun resetSeekBarDefaults(fragment: ShadowFragment) {
            val stickerItem = fragment.editorViewModel.selectedSticker.value as? TextSticker

            if (stickerItem != null) {
                setProgressIfUnset(stickerItem, fragment.getCachedView(R.id.skOffsetX) as ISeekBar, fragment.valueToProgress(DEFAULT_OFFSET_VALUE))
                setProgressIfUnset(stickerItem, fragment.getCachedView(R.id.skOffsetY) as ISeekBar, fragment.valueToProgress(DEFAULT_OFFSET_VALUE))
                setProgressIfUnset(stickerItem, fragment.getCachedView(R.id.skBlur) as ISeekBar, Math.round(scaleValue(DEFAULT_OFFSET_VALUE, DEFAULT_BLUR_VALUE, EditorLimits.MAX_BLUR)))
            }
        }

        /**
         * Builds a new shadow from the given color and the current bar positions, replacing the
         * sticker's effect in the chosen slot, then refreshes and resets the editor.
         */
        @JvmStatic
        fun applyShadow(fragment: ShadowFragment, color: Int) {
            // Returns early with no refresh when the selected sticker is missing or not a
            // TextSticker.
            val stickerItem = fragment.editorViewModel.selectedSticker.value as? TextSticker ?: return

            val offsetX = fragment.progressToValue((fragment.getCachedView(R.id.skOffsetX) as ISeekBar).progress)
            val offsetY = fragment.progressToValue((fragment.getCachedView(R.id.skOffsetY) as ISeekBar).progress)
            val blur = unscaleValue((fragment.getCachedView(R.id.skBlur) as ISeekBar).progress.toFloat(), DEFAULT_BLUR_VALUE, EditorLimits.MAX_BLUR)

            when (fragment.transitionData) {
                is PickerState.OnState ->  {
                    stickerItem.setStrokeEffect(TextEffect.ShadowTextEffect(color, blur, offsetX, offsetY))
                }
                is PickerState.OffState -> {
                    stickerItem.setEffect(TextEffect.ShadowTextEffect(color, blur, offsetX, offsetY))
                }
                else -> Unit
            }

            fragment.editorViewModel.refresh()
            fragment.resetEditor()
        }

        /**
         * Builds the argument bundle that setupViews reads back under the same key.
         */
        fun create(transitionData: PickerState): Bundle {
            return Bundle().apply {
                putParcelable(ARGS_KEY_TRANSITION_DATA, transitionData)
            }
        }
    }


    /** The colour list's adapter and the selection sync, under the dispatchers' names. */
    fun getItemAdapter(): ItemAdapter<BaseItem> = adapter

    /**
     * Re-runs syncWithSticker, reselecting the color and restoring the shadow values for the
     * current sticker.
     */
    fun refreshSelectedItem() = syncWithSticker()
}
