package com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.adjust

import android.os.Bundle
import android.widget.SeekBar
import com.allelix.foto.collagemaker.R
import app.gallevan.EditorViewModel
import editor.EffectContext
import app.state.EditorState
import kotlinx.android.synthetic.main.fragment_fit_background_adjust.*
import input.filters.ProgressListenerBase
import app.viewmodelbase.BaseViewModelFragment

class ElriTecAdjustFragment : BaseViewModelFragment<EditorState>(
    R.layout.fragment_fit_background_adjust,
    EditorState::class.java
) {
    override fun onViewCreatedExtra() {
        sharedViewModel.filterEvents.observe(viewLifecycleOwner) {
            applyAdjustment()
        }

        skAdjustRadius.setOnSeekBarChangeListener(
            object : ProgressListenerBase() {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Progress set from code is not echoed back as a Radius event; only user drags
                    // are.
                    if (fromUser) {
                        viewModel.counterState.value = progress

                        sharedViewModel.adjustEvents.setValueIfNotNull(EditorViewModel.Event.Radius(progress))
                    }
                }
            }
        )
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        var labelValue = ""
        var counterValue = 0

        val imageEffect = filterState

        // For a null or other effect, the label stays empty and the counter stays 0.
        when (imageEffect) {
            is EffectContext.Image.Effect.BlurEffect -> {
                labelValue = getString(R.string.feature_blur)
                // The radius is clamped, then truncated: 30.5 gives 25, 0.4 gives 1, and 12.7
                // gives 12.
                counterValue = imageEffect.blurRadius.coerceIn(1.0f, 25.0f).toInt()
            }
            is EffectContext.Image.Effect.MosaicEffect -> {
                labelValue = getString(R.string.mosaic)
                counterValue = imageEffect.pixelSize.coerceIn(1.0f, 100.0f).toInt()
            }
            else -> {}
        }

        viewModel.apply {
            labelState.value = labelValue
            counterState.value = counterValue

            // Apply carries revision, captured here, not the live counterState that the slider
            // updates.
            revision = counterValue
        }
    }

    val filterState: EffectContext.Image.Effect?
        get() = (sharedViewModel.effectState.value as? EffectContext.Image)
            ?.effect

    fun applyAdjustment() {
        sharedViewModel.dispatch(EditorViewModel.Event.Apply(viewModel.revision))
    }

    /** The shared editor view model (Java: getEditorViewModel(), ElriTecAdjustBinding). */
    val editorViewModel: EditorViewModel get() = sharedViewModel

    fun findCachedView(id: Int): android.view.View? = view?.findViewById(id)

    /** The effect being adjusted (ElriTecAdjustBinding's reset-to-default click). */
    val currentEffect: EffectContext.Image.Effect? get() = filterState

    /** Reset click: the slider returns to the value the panel opened with. */
    fun handleResetClick() {
        viewModel.counterState.value = viewModel.revision
        sharedViewModel.adjustEvents.setValueIfNotNull(EditorViewModel.Event.ValueReset(viewModel.revision))
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
