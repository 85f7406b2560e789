/*
 * Edits the vertical and horizontal background padding of the selected text sticker with two seek
 * bars. When the selected item changes to a TextSticker, its current padding is copied into the
 * bars, and other item types are ignored. Each drag by the user writes both bars' values into the
 * sticker's padding, clamped to MAX_PADDING, then relayouts the sticker and notifies the editor
 * view model. Releasing a bar calls resetEditor.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.text.background.padding

import android.os.Bundle
import android.util.TypedValue
import android.widget.SeekBar
import app.editor.ui.BaseEditorFragment
import com.allelix.foto.collagemaker.R
import core.AppContextHolder
import kotlinx.android.synthetic.main.fragment_feature_text_background_padding.*
import input.filters.ProgressListenerBase
import app.sticker3.TextSticker
import app.item.ItemViewModel

class TextBackgroundPaddingFragmentEditor :
    BaseEditorFragment<ItemViewModel>(R.layout.fragment_feature_text_background_padding, ItemViewModel::class.java) {
    override fun onViewCreatedExtra() {
        editorViewModel.selectedItem.observe(
            viewLifecycleOwner
        ) { item ->
            val sticker = item as? TextSticker ?: return@observe
            val padding = sticker.state.padding
            // Setting progress in code reports fromUser as false, so the listener below returns
            // early and does not write these values back to the sticker.
            skVertical.progress = padding.vertical.toInt()
            skHorizontal.progress = padding.horizontal.toInt()
        }
        skVertical.setOnSeekBarChangeListener(PaddingSeekListener())
        skHorizontal.setOnSeekBarChangeListener(PaddingSeekListener())
    }

    override fun setupViews(savedInstanceState: Bundle?) {}

    override fun isBackgroundFilterEditor(): Boolean {
        return true
    }

    /**
     * MAX_PADDING is computed once, when the companion is first used, from the application
     * context's display metrics. At a density of 2.0 it is 160 px.
     */
    companion object {
        // Largest padding in pixels (80dp, rounded down)
        val MAX_PADDING = AppContextHolder.context.resources.displayMetrics.let { metrics ->
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, metrics).toInt()
        }.toFloat()
    }

    inner class PaddingSeekListener : ProgressListenerBase() {

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (!fromUser) return

            val item = editorViewModel.selectedItem.value
            val baseStickerView = item as? TextSticker ?: return

            val padding = baseStickerView.state.padding
            // Both bars are read on every change, so moving one bar also writes the other bar's
            // current value again.
            val vertical = skVertical.progress.toFloat().coerceIn(0f, MAX_PADDING)
            val horizontal = skHorizontal.progress.toFloat().coerceIn(0f, MAX_PADDING)
            padding.vertical = vertical
            padding.horizontal = horizontal
            baseStickerView.updateLayout(true)
            editorViewModel.notifyChanged()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            resetEditor()
        }
    }

}
