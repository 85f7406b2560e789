/*
 * Lets the user set the background blur radius with a seek bar. BlurStateObserver listens to
 * editorViewModel.stickerState for the view's lifetime. Each user drag maps the seek bar progress
 * into the 1 to 25 range and stores it on a BlurEffect. It then asks the editor view model to
 * render that effect and shows the raw progress as the label.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.background.blur

import android.os.Bundle
import android.widget.SeekBar
import app.ui2.StateViewModel
import blurui.BlurStateObserver
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.view.ISeekBar
import app.editor.ui.BaseEditorFragment
import app.editor.effects.ImageEffect
import util.progressToValue
import input.filters.ProgressListenerBase

class BackgroundBlurFragment : BaseEditorFragment<StateViewModel>(
    R.layout.fragment_feature_background_blur,
    StateViewModel::class.java
) {

    override fun setupViews(savedInstanceState: Bundle?) {

    }

    override fun onViewCreatedExtra() {
        // Tied to viewLifecycleOwner, so the observer is dropped with the view instead of stacking
        // up when the view is recreated.
        editorViewModel.stickerState.observe(
            viewLifecycleOwner,
            BlurStateObserver(this, 3)
        )
        requireView().findViewById<ISeekBar>(
            R.id.skRadius
        )!!.run {
            setOnSeekBarChangeListener(
                object : ProgressListenerBase() {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        // Only user drags render; progress changes made in code do not trigger a
                        // new render.
                        if (fromUser) {
                            // Map the seek bar position to a blur radius between 1 and 25
                            val radius = progressToValue(
                                requireView().findViewById<ISeekBar>(
                                    R.id.skRadius
                                )!!.progress,
                                1f,
                                25f
                            )
                            (editorViewModel.stickerState.value as? ImageEffect.BlurEffect ?: ImageEffect.BlurEffect())
                                .apply {
                                    blurRadius = radius
                                }.let {
                                    editorViewModel.renderBitmap(it)
                                }
                            // The label shows the raw seek bar progress, not the mapped radius.
                            viewModel.setLabel("$progress")
                        }
                    }
                }
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
