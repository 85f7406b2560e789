/*
 * Lets the user resize and respace the selected text sticker through five seek bars. setupViews
 * copies the activity's sticker size into slot1 and slot3. After that, each change of stickerItem
 * runs updateSeekBars, which writes the width, the height and the mapped font size, line spacing
 * and letter spacing back into slot2, slot4, slot7, slot5 and slot6. Each listener acts only on
 * user-made changes to a TextSticker: it edits the sticker's state, refreshes the slots and then
 * calls notifyStickerChanged. Each listener calls resetEditor when the touch ends.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.text.resize

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import app.editor.ui.BaseEditorFragment
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.view.ISeekBar
import app.galtaren.GaltaRenRenderer
import input.filters.ProgressListenerBase
import util.MathUtil
import collage.state.CollageSlots
import app.sticker3.TextSticker
import kotlin.math.roundToInt

class TextResizeFragmentEditor :
    BaseEditorFragment<CollageSlots>(R.layout.fragment_feature_text_resize, CollageSlots::class.java) {

    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Views found by findViewCached, keyed by id; onDestroyView clears it so a recreated view
     * hierarchy never gets views from the old one.
     */
    val viewCache = LinkedHashMap<Int, View>()

    override fun onViewCreatedExtra() {
        // Tied to the view lifecycle owner, so the seek bars resync whenever stickerItem emits
        // while the view exists.
        editorViewModel.stickerItem.observe(viewLifecycleOwner) { updateSeekBars() }

        // Width and height share one listener class, and the flag picks which dimension the
        // progress sets.
        findViewCached<ISeekBar>(R.id.skDashWidth)!!
            .setOnSeekBarChangeListener(DimensionChangeListener(true))
        findViewCached<ISeekBar>(R.id.skHeight)!!
            .setOnSeekBarChangeListener(DimensionChangeListener(false))
        findViewCached<ISeekBar>(R.id.skSize)!!
            .setOnSeekBarChangeListener(FontSizeChangeListener())
        findViewCached<ISeekBar>(R.id.skLineSpacing)!!
            .setOnSeekBarChangeListener(LineSpacingChangeListener())
        findViewCached<ISeekBar>(R.id.skLetterSpacing)!!
            .setOnSeekBarChangeListener(LetterSpacingChangeListener())
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        (activity as? EditorActivity)?.let { act ->
            val size = act.stickerSize
            viewModel.apply {
                slot1.setValueIfNotNull(size.width)
                slot3.setValueIfNotNull(size.height)
            }
        }
    }

    /**
     * Returns the cached view, otherwise looks the id up in the fragment's current view. It
     * returns null and caches nothing when the view isn't created yet or the id isn't found.
     */
    fun <T : View> findViewCached(id: Int): T? =
        (viewCache[id] as T?) ?: view?.findViewById<T>(id).also { v ->
            if (v != null) viewCache[id] = v
        }

    override fun clearCache() {
        viewCache.clear()
    }

    override fun isBackgroundFilterEditor() = true

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    fun updateSeekBars() {
        // Anything other than a TextSticker, including null, leaves the slots unchanged.
        val textItem = editorViewModel.stickerItem.value as? TextSticker ?: return

        viewModel.apply {
            // Width and height go in as raw values, while the three text settings are mapped
            // through valueToProgress on their own ranges and rounded to whole steps.
            slot2.setValueIfNotNull(textItem.state.width())
            slot4.setValueIfNotNull(textItem.state.height())
            slot7.setValueIfNotNull(
                MathUtil.valueToProgress(
                    textItem.state.textSize(),
                    GaltaRenRenderer.MIN_TEXT_SIZE,
                    GaltaRenRenderer.MAX_TEXT_SIZE
                ).roundToInt()
            )
            slot5.setValueIfNotNull(MathUtil.valueToProgress(textItem.state.lineSpacing(), -200f, 200f).roundToInt())
            slot6.setValueIfNotNull(MathUtil.valueToProgress(textItem.state.letterSpacing(), -0.1f, 1f).roundToInt())
        }
    }

    inner class DimensionChangeListener(val isWidth: Boolean) : ProgressListenerBase() {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Ignores progress changes not made by the user, so programmatic updates don't write
            // back into the sticker.
            if (!fromUser) return

            val stickerItem = editorViewModel.stickerItem.value as? TextSticker ?: return
            // Unlike the other listeners, this one passes the progress to updateSize as-is, with
            // no range mapping.
            if (isWidth) stickerItem.updateSize(width = progress) else stickerItem.updateSize(height = progress)
            updateSeekBars()
            editorViewModel.notifyStickerChanged()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) = resetEditor()
    }

    inner class FontSizeChangeListener : ProgressListenerBase() {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (!fromUser) return

            val textItem = editorViewModel.stickerItem.value as? TextSticker ?: return

            textItem.state.textSize = (
                MathUtil.progressToValue(
                    progress,
                    GaltaRenRenderer.MIN_TEXT_SIZE,
                    GaltaRenRenderer.MAX_TEXT_SIZE
                )
            )
            val renderer = textItem.renderer
            // The renderer's paint takes the new size from state before autoSizeToText is called.
            renderer.textPaint.textSize = renderer.textSticker.state.textSize()
            textItem.autoSizeToText()
            updateSeekBars()
            editorViewModel.notifyStickerChanged()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) = resetEditor()
    }

    inner class LineSpacingChangeListener : ProgressListenerBase() {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (!fromUser) return

            val textItem = editorViewModel.stickerItem.value as? TextSticker ?: return

            // Line spacing maps onto -200 to 200 and, unlike font size and letter spacing, isn't
            // copied into the paint.
            textItem.state.lineSpacing = MathUtil.progressToValue(progress, -200f, 200f)
            textItem.autoSizeToText()
            updateSeekBars()
            editorViewModel.notifyStickerChanged()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) = resetEditor()
    }

    inner class LetterSpacingChangeListener : ProgressListenerBase() {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (!fromUser) return

            val textItem = editorViewModel.stickerItem.value as? TextSticker ?: return

            // Letter spacing maps onto -0.1 to 1, the same range updateSeekBars uses to turn it
            // back into progress.
            textItem.state.letterSpacing = MathUtil.progressToValue(progress, -0.1f, 1f)
            val renderer = textItem.renderer
            renderer.textPaint.letterSpacing = renderer.textSticker.state.letterSpacing()
            textItem.autoSizeToText()
            updateSeekBars()
            editorViewModel.notifyStickerChanged()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) = resetEditor()
    }
}
