/*
 * A slider panel that sets the strength of the current photo overlay (blur or mosaic). setupViews
 * reads the overlay from the shared effect state, sets the label, and clamps the starting value.
 * That value is stored both as the live counter and as the revision baseline. User drags send
 * Change events. A filterEvents emission commits the counter with UpdateAndFinish, and reset sends
 * the baseline back as an Update.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.adjust

import android.os.Bundle
import android.widget.SeekBar
import com.allelix.foto.collagemaker.R
import app.gallevan.EditorViewModel
import app.gallevan.ElriTecEffect
import app.state.EditorState
import kotlinx.android.synthetic.main.fragment_fit_background_adjust.*
import input.filters.ProgressListenerBase
import app.viewmodelbase.BaseViewModelFragment

class ElriTecAdjustFragment : BaseViewModelFragment<EditorState>(
    R.layout.fragment_fit_background_adjust,
    EditorState::class.java
) {
    override fun onViewCreatedExtra() {
        // Every emission commits the slider's current value, so the panel has no separate confirm
        // handler of its own.
        sharedViewModel.filterEvents.observe(viewLifecycleOwner) {
            applyAdjustment()
        }

        skAdjustRadius.setOnSeekBarChangeListener(
            object : ProgressListenerBase() {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Progress set from code is not echoed back as a Change event; only user drags
                    // are.
                    if (fromUser) {
                        viewModel.counterState.value = progress

                        sharedViewModel.adjustEvents.setValueIfNotNull(EditorViewModel.Event.Change(progress.toFloat()))
                    }
                }
            }
        )
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        var labelValue = ""
        var counterValue = 0

        val imageEffect = filterState

        // The value is clamped and then truncated. A blur of 30.5 becomes 25, a blur of 0.4
        // becomes 1, and a mosaic of 57.9 becomes 57. For any other or null overlay, the label
        // stays empty and the counter stays 0.
        when (imageEffect) {
            is ElriTecEffect.Photo.Overlay.Blur -> {
                labelValue = getString(R.string.feature_blur)
                counterValue = imageEffect.value.coerceIn(1.0f, 25.0f).toInt()
            }
            is ElriTecEffect.Photo.Overlay.Filter -> {
                labelValue = getString(R.string.mosaic)
                counterValue = imageEffect.value.coerceIn(1.0f, 100.0f).toInt()
            }
            else -> {}
        }

        viewModel.apply {
            labelState.value = labelValue
            counterState.value = counterValue

            // Revision keeps the value captured here; reset returns the slider to it.
            revision = counterValue
        }
    }

    /**
     * Null when the shared effect is not a Photo or the Photo has no overlay.
     */
    val filterState: ElriTecEffect.Photo.Overlay?
        get() = (sharedViewModel.effectState.value as? ElriTecEffect.Photo)
            ?.overlay

    fun applyAdjustment() {
        // If counterState has no value, the revision captured in setupViews is sent instead.
        sharedViewModel.dispatch(EditorViewModel.Event.UpdateAndFinish((viewModel.counterState.value ?: viewModel.revision).toFloat()))
    }

    /** The shared editor view model (Java: getEditorViewModel(), ElriTecAdjustBinding). */
    val editorViewModel: EditorViewModel get() = sharedViewModel

    /**
     * Searches the fragment's root view, so it returns null while no view exists.
     */
    fun findCachedView(id: Int): android.view.View? = view?.findViewById(id)

    /** The effect being adjusted (ElriTecAdjustBinding's reset-to-default click). */
    val currentEffect: ElriTecEffect.Photo.Overlay? get() = filterState

    /** Reset click: the slider returns to the value the panel opened with. */
    fun handleResetClick() {
        // Setting counterState updates the local value. Unlike applyAdjustment, this sends an
        // Update event on adjustEvents rather than dispatching UpdateAndFinish.
        viewModel.counterState.value = viewModel.revision
        sharedViewModel.adjustEvents.setValueIfNotNull(EditorViewModel.Event.Update(viewModel.revision.toFloat()))
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
