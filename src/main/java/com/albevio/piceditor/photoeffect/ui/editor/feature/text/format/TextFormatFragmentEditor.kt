/*
 * Shows and edits the alignment and text styles of the selected TextSticker. When currentComponent
 * becomes a TextSticker, updatePanelState marks one alignment view and the four style views as
 * activated. applyAlignment and toggleStyle write to the sticker's state, lay it out again,
 * publish the result and reset the editor. Each view's activated flag is the panel's record of
 * whether its option is on, and toggleStyle reads it to decide whether to add or remove a style.
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.text.format

import android.os.Bundle
import android.view.View
import app.editor.ui.BaseEditorFragment
import com.allelix.foto.collagemaker.R
import kotlinx.android.synthetic.main.fragment_feature_text_format.itemAlignCenter
import kotlinx.android.synthetic.main.fragment_feature_text_format.itemAlignLeft
import kotlinx.android.synthetic.main.fragment_feature_text_format.itemAlignRight
import kotlinx.android.synthetic.main.fragment_feature_text_format.itemStyleBold
import kotlinx.android.synthetic.main.fragment_feature_text_format.itemStyleItalic
import kotlinx.android.synthetic.main.fragment_feature_text_format.itemStyleStrike
import kotlinx.android.synthetic.main.fragment_feature_text_format.itemStyleUnderline
import app.sticker3.TextSticker
import app.common.base.PlaceholderViewModel
import sticker.entity.TextAlignment
import sticker.entity.TextStyle

class TextFormatFragmentEditor : BaseEditorFragment<PlaceholderViewModel>(
    R.layout.fragment_feature_text_format,
    PlaceholderViewModel::class.java
) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun setupViews(savedInstanceState: Bundle?) {

    }

    override fun onViewCreatedExtra() {
        // Selecting anything other than a TextSticker leaves the panel's flags as they were.
        editorViewModel.currentComponent.observe(viewLifecycleOwner) {
            (it as? TextSticker)?.updatePanelState()
        }
    }

    private fun TextSticker.updatePanelState() {
        updateAlignment(state.alignment)

        updateSelectedState(itemStyleBold, TextStyle.BOLD, state.styles)
        updateSelectedState(itemStyleItalic, TextStyle.ITALIC, state.styles)
        updateSelectedState(itemStyleUnderline, TextStyle.UNDERLINE, state.styles)
        updateSelectedState(itemStyleStrike, TextStyle.STRIKETHROUGH, state.styles)
    }

    /**
     * The view is activated when styleType appears anywhere in styles, so a duplicate entry makes
     * no difference.
     */
    fun updateSelectedState(view: View, styleType: TextStyle, styles: List<TextStyle>) {
        view.isActivated = styles.any { it == styleType }
    }

    /**
     * All three views are cleared first so at most one stays activated; any other alignment leaves
     * none activated.
     */
    fun updateAlignment(alignType: TextAlignment) {
        itemAlignLeft.isActivated = false
        itemAlignCenter.isActivated = false
        itemAlignRight.isActivated = false

        when (alignType) {
            TextAlignment.ALIGN_LEFT -> itemAlignLeft.isActivated = true
            TextAlignment.ALIGN_CENTER -> itemAlignCenter.isActivated = true
            TextAlignment.ALIGN_RIGHT -> itemAlignRight.isActivated = true
            else -> {}
        }
    }

    /**
     * Returns without change when no TextSticker is selected; otherwise the state is updated and
     * laid out before the result is triggered and the panel is updated.
     */
    fun applyAlignment(view: View, align: TextAlignment) {
        val textSticker = editorViewModel.currentComponent.value as? TextSticker ?: return
        textSticker.state.alignment = align
        textSticker.updateLayout(true)

        editorViewModel.triggerResult()
        updateAlignment(align)
        resetEditor()
    }

    fun toggleStyle(view: View, style: TextStyle) {
        val textSticker = editorViewModel.currentComponent.value as? TextSticker ?: return

        // The HashSet drops duplicates and lets add and remove work on a copy, but the list
        // written back may come out in a different order.
        val styles = textSticker.state.styles.toHashSet()

        // The new state is the opposite of the view's flag. For example, a non-activated bold view
        // adds BOLD and then becomes activated.
        val selected = !view.isActivated
        if (selected) {
            styles.add(style)
        } else {
            styles.remove(style)
        }
        textSticker.state.styles = styles.toList()
        // The typeface is reapplied before updateLayout so the layout uses the new style set.
        textSticker.renderer.applyTypeface()
        textSticker.updateLayout(true)

        view.isActivated = selected
        editorViewModel.triggerResult()
        resetEditor()
    }
}
