package com.albevio.piceditor.photoeffect.ui.editor.feature.background.mask

import android.os.Bundle
import backgroundmask.BackgroundMaskViewModel
import com.allelix.foto.collagemaker.R
import editorstate.MaskImageType
import editorstate.MaskState
import app.editor.ui.BaseEditorFragment

class BackgroundMaskFragment :
    BaseEditorFragment<BackgroundMaskViewModel>(
        R.layout.fragment_feature_background_mask,
        BackgroundMaskViewModel::class.java
    ) {
    override fun setupViews(savedInstanceState: Bundle?) {}

    fun setMaskImageType(maskImageType: MaskImageType) {
        val editorViewModel = editorViewModel
        editorViewModel.mask.value = MaskState(maskImageType)
        // The background is invalidated after the new mask state is set, so the redraw uses the
        // new mask type.
        editorViewModel.invalidateBackground()
    }
}
