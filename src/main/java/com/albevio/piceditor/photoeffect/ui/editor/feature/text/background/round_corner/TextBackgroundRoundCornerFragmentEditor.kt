/*
 * Edits the corner radius of the selected text sticker's background with a single seek bar. The
 * bar follows the selected item through onSelected. Each drag by the user writes the radius into
 * the sticker's padding state through applyRoundCorner and also reports it to the view model
 * through onCornerChanged. Releasing the bar calls resetEditor.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.text.background.round_corner

import android.os.Bundle
import android.widget.SeekBar
import app.editor.ui.BaseEditorFragment
import com.allelix.foto.collagemaker.R
import kotlinx.android.synthetic.main.fragment_feature_text_background_round_corner.*
import input.filters.ProgressListenerBase
import app.sticker3.TextSticker
import textcorner.CornerViewModel

class TextBackgroundRoundCornerFragmentEditor :
    BaseEditorFragment<CornerViewModel>(R.layout.fragment_feature_text_background_round_corner,
        CornerViewModel::class.java) {

    companion object {}

    override fun onViewCreatedExtra() {
        editorViewModel.selectedItem.observe(viewLifecycleOwner) { onSelected(it) }
        skRoundCorner.setOnSeekBarChangeListener(object : ProgressListenerBase() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    applyRoundCorner(progress)
                    viewModel.onCornerChanged(progress)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                resetEditor()
            }
        })
    }

    /**
     * The seek bar's progress is stored unchanged as cornerRadius and is followed only by
     * notifyChanged. Nothing happens when the selected item is not a TextSticker.
     */
    fun applyRoundCorner(radius: Int) {
        val item = editorViewModel.selectedItem.value
        val baseStickerView = item as? TextSticker ?: return
        baseStickerView.state.padding.cornerRadius = radius
        editorViewModel.notifyChanged()
    }

    private fun onSelected(item: Any?) {
        val sticker = item as? TextSticker ?: return
        // The bar is set in code here, so fromUser is false and the listener does not write the
        // radius back.
        skRoundCorner.progress = sticker.state.padding.cornerRadius
    }

    override fun setupViews(savedInstanceState: Bundle?) {}

}
