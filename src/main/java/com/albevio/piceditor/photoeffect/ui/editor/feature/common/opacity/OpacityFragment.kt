/*
 * Lets the user set the opacity of the item being edited with one seek bar. The picker state comes
 * from the fragment arguments, built by newInstance and read in setupViews. OffState on a
 * TextSticker changes the secondary state's opacity and copies it to the sticker's text and shadow
 * paints; every other case calls setAlpha on the item. Each user drag applies the value, refreshes
 * the editor and publishes the progress as text to nameState.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.common.opacity

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.view.ISeekBar
import app.editor.ui.BaseEditorFragment
import input.filters.ProgressListenerBase
import app.vm.StateViewModel
import vj.PickerState
import app.sticker3.TextSticker
import app.editor.ui.opacity
import app.editor.ui.refresh
import app.editor.ui.secondaryState
import app.editor.ui.updateOpacity

class OpacityFragment : BaseEditorFragment<StateViewModel>(R.layout.fragment_feature_opacity, StateViewModel::class.java) {

    // Views looked up by id, kept until the view is destroyed
    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Returns the cached view, or looks it up on the fragment's view and stores it until
     * clearCache.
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
        editorViewModel.currentEditableItem.observe(viewLifecycleOwner) {
        }

        (findViewCached(R.id.skOpacity) as ISeekBar).setOnSeekBarChangeListener(object : ProgressListenerBase() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user apply opacity; progress set from code is ignored.
                if (fromUser) {
                    applyOpacity(progress)
                    // The raw progress is published as a string, so 40 becomes "40".
                    viewModel.nameState.setValue("$progress")
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                resetEditor()
            }
        })
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Missing arguments leave OnState, so the whole item's alpha is changed.
        transitionData = arguments?.getParcelable("extrasTransitionData") ?: PickerState.OnState
    }

    fun applyOpacity(progress: Int) {
        val editableItem = editorViewModel.currentEditableItem.value ?: return
        // Only a TextSticker opened in OffState gets secondary-state opacity; every other item, or
        // OnState, goes to setAlpha.
        if (transitionData is PickerState.OffState && editableItem is TextSticker) {
            editableItem.state.secondaryState().updateOpacity(progress)
            val paintHelper = editableItem.paintHelper
            // The opacity is read back after the update, so the paints receive the stored value
            // rather than the raw progress.
            val opacity = paintHelper.sticker.state.secondaryState().opacity()
            paintHelper.textPaint.alpha = opacity
            paintHelper.shadowPaint.alpha = opacity
        } else {
            editableItem.setAlpha(progress)
        }
        editorViewModel.refresh()
    }

    companion object {
        /**
         * Builds the arguments bundle under the same key that setupViews reads.
         */
        fun newInstance(transitionData: PickerState): Bundle {
            val bundle = Bundle()
            bundle.putParcelable("extrasTransitionData", transitionData)
            return bundle
        }
    }

    override fun clearCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    private var transitionData: PickerState = PickerState.OnState

    /** A view of the panel by id (cached). */
    fun findCachedViewById(id: Int): View? = findViewCached(id)
}
