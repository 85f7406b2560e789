/*
 * Lets the user bend the text sticker that the shared editor view model exposes through
 * curveState, using the skCurve seek bar. The observer enables the bar only while that state holds
 * a TextSticker. Each user drag reshapes the sticker, refreshes its colour and layout, and
 * publishes the signed percentage to this fragment's PercentViewModel. Releasing the bar hands
 * control back through resetEditor.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.text.curve

import android.os.Bundle
import android.widget.SeekBar
import com.allelix.foto.collagemaker.R
import app.editor.ui.BaseEditorFragment
import kotlinx.android.synthetic.main.fragment_feature_curve.*
import input.filters.ProgressListenerBase
import progress.PercentViewModel
import app.sticker3.TextSticker

class TextCurveFragmentEditor :
    BaseEditorFragment<PercentViewModel>(R.layout.fragment_feature_curve, PercentViewModel::class.java) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun isBackgroundFilterEditor(): Boolean {
        return true
    }

    override fun setupViews(savedInstanceState: Bundle?) {
    }

    override fun onViewCreatedExtra() {
        editorViewModel.curveState.observe(viewLifecycleOwner) { sticker ->
            skCurve.isEnabled = sticker is TextSticker
        }

        skCurve.setOnSeekBarChangeListener(object : ProgressListenerBase() {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Programmatic progress updates are ignored, so only real drags reshape the
                // sticker.
                if (!fromUser) return
                // A null or non-text sticker leaves the drag with no effect.
                val sticker = (editorViewModel.curveState.value as? TextSticker) ?: return
                // Maps the 0..100 progress onto a curve angle of -360..360 degrees
                val curve = skCurve.progress * 720 / 100f - 360
                sticker.state.applyDefaultStyle(curve)
                sticker.renderer.applyTextColor()
                sticker.updateLayout(true)
                // The curve becomes a signed percentage from -100 to 100: progress 75 gives 75 *
                // 720 / 100 - 360 = 180, and 180 / 360 * 100 rounds to "50".
                viewModel.setPercent(Math.round(curve / 360 * 100).toString())
                editorViewModel.notifyStickerChanged()
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
                resetEditor()
            }
        })
    }
}
