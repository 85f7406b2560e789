package com.albevio.piceditor.photoeffect.ui.editor.feature.background.perspective

import android.os.Bundle
import android.widget.SeekBar
import backgroundperspective.BackgroundPerspectiveViewModel
import com.allelix.foto.collagemaker.R
import editorstate.PerspectiveState
import app.editor.ui.BaseEditorFragment
import kotlinx.android.synthetic.main.fragment_feature_background_perspective.*
import input.filters.ProgressListenerBase as SimpleSeekBarChangeListener

class BackgroundPerspectiveFragment :
    BaseEditorFragment<BackgroundPerspectiveViewModel>(
        R.layout.fragment_feature_background_perspective,
        BackgroundPerspectiveViewModel::class.java
    ) {
    override fun onViewCreatedExtra() {
        editorViewModel.perspective.observe(viewLifecycleOwner) { perspective ->
            skVertical.progress = (perspective.verticalAngle / 14.0f).toInt() + 50
            skHorizontal.progress = (perspective.horizontalAngle / 14.0f).toInt() + 50
        }

        skVertical.setOnSeekBarChangeListener(
            PerspectiveSeekListener(
                isVertical = true
            )
        )
        skHorizontal.setOnSeekBarChangeListener(
            PerspectiveSeekListener(
                isVertical = false
            )
        )
    }

    override fun setupViews(savedInstanceState: Bundle?) {}

    override fun isBackgroundFilterEditor() = true

    /** View of this panel's layout by id (Java: BackgroundPerspectiveBinding's reset clicks). */
    fun findCachedView(id: Int): android.view.View? = view?.findViewById(id)

    fun applyPerspective(isVertical: Boolean, progress: Int) {
        // The existing state object is changed in place and assigned back, so observers are
        // notified with the updated angles.
        val perspectiveEditor = editorViewModel.perspective.value ?: PerspectiveState()

        // Progress 50 is the neutral position
        val unwrappedRotation = (progress - 50) * 14.0f

        if (isVertical) {
            // For example, progress 60 gives (60 - 50) * 14 = 140, and progress 0 gives -700.
            perspectiveEditor.verticalAngle = unwrappedRotation
        } else {
            perspectiveEditor.horizontalAngle = unwrappedRotation
        }

        editorViewModel.perspective.value = perspectiveEditor
    }

    inner class PerspectiveSeekListener(private val isVertical: Boolean) : SimpleSeekBarChangeListener() {
        override fun onProgressChanged(
            seekBar: SeekBar?,
            progress: Int,
            fromUser: Boolean
        ) {
            // Progress set by the perspective observer arrives with fromUser false. Skipping it
            // keeps that update from writing the angle back again.
            if (fromUser) {
                applyPerspective(
                    isVertical = isVertical,
                    progress = progress
                )
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            resetEditor()
        }
    }

    companion object {
        /** Centre of the 0..100 perspective sliders, the value their reset buttons restore. */
        const val INITIAL_VALUE = 50
    }
}
