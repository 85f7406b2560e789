package com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.align

import android.os.Bundle
import android.view.View
import com.google.android.material.button.MaterialButton
import com.allelix.foto.collagemaker.R
import app.freestyle.FreeStyleBaseFragment
import app.layout.ClickHandler
import app.clicks.ClickDispatcher
import app.background.ActionClickListener
import items.ItemClickListener
import fragments.FragmentClickListener
import styles.StyleClickListener
import options.OptionClickListener
import tools.ToolClickListener
import align.AlignClickListener
import freestyle.textalign.FreeStyleTextAlignObserver
import app.sticker2.TextSticker
import sticker.entity.TextAlignment
import sticker.entity.TextStyle

class FreeStyleTextAlignFragment : FreeStyleBaseFragment(R.layout.fragment_collage_feature_text_align) {

    companion object {
        const val INITIAL_ALIGN = 0
    }

    private fun initActions() {
        requireView().findViewById<MaterialButton>(R.id.itemBold)
            .setOnClickListener(ActionClickListener(this, 4))

        requireView().findViewById<MaterialButton>(R.id.itemItalic)
            .setOnClickListener(ItemClickListener(this, 2))

        requireView().findViewById<MaterialButton>(R.id.itemUnderscore)
            .setOnClickListener(FragmentClickListener(this, 2))

        requireView().findViewById<MaterialButton>(R.id.itemStrike)
            .setOnClickListener(StyleClickListener(this, 3))

        requireView().findViewById<MaterialButton>(R.id.itemAlignLeft)
            .setOnClickListener(OptionClickListener(this, 4))

        requireView().findViewById<MaterialButton>(R.id.itemAlignCenter)
            .setOnClickListener(ToolClickListener(this, 1))

        requireView().findViewById<MaterialButton>(R.id.itemAlignRight)
            .setOnClickListener(AlignClickListener(this, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialButton>(R.id.buttonClose)
            .setOnClickListener(ClickHandler(this, 3))
        requireView().findViewById<MaterialButton>(R.id.buttonDone)
            .setOnClickListener(ClickDispatcher(this, 3))

        initActions()
        this.launchFlow(viewModel.stickerState, FreeStyleTextAlignObserver(this, null))
    }

    /**
     * Applies the alignment to the current text sticker, then refreshes the buttons so only that
     * alignment shows active. Does nothing when the current sticker is not text.
     */
    fun setAlignment(alignment: TextAlignment) {
        val sticker = (viewModel.currentSticker as? TextSticker) ?: return
        sticker.setShadow(alignment)
        viewModel.notifyStickerChanged()
        updateAlignmentButtons(alignment)
    }

    /**
     * Flips one style on the current text sticker. The button's activated state is the current
     * value: an inactive button adds the style, an active one removes it.
     */
    fun toggleStyle(view: View, style: TextStyle) {
        val sticker = (viewModel.currentSticker as? TextSticker) ?: return
        // A set holds each style at most once, so adding a present style or removing an absent one
        // changes nothing.
        val filters = sticker.style.textStyles().toHashSet()
        val shouldAdd = !view.isActivated
        if (shouldAdd) {
            filters.add(style)
        } else {
            filters.remove(style)
        }
        sticker.setFilters(filters.toList())
        // The button is updated to match the list just written, keeping the next toggle in step.
        view.isActivated = shouldAdd
        viewModel.notifyStickerChanged()
    }

    // Marks the button active when the style is among the given styles.
    fun updateStyleButton(view: View, style: TextStyle, styles: List<TextStyle>) {
        view.isActivated = styles.any { it == style }
    }

    /**
     * All three alignment buttons are cleared before one is activated, so at most one stays
     * active.
     */
    fun updateAlignmentButtons(alignment: TextAlignment) {
        requireView().findViewById<MaterialButton>(R.id.itemAlignLeft).isActivated = false
        requireView().findViewById<MaterialButton>(R.id.itemAlignCenter).isActivated = false
        requireView().findViewById<MaterialButton>(R.id.itemAlignRight).isActivated = false
        when (alignment) {
            TextAlignment.LEFT -> requireView().findViewById<MaterialButton>(R.id.itemAlignLeft).isActivated =
                true

            TextAlignment.CENTER -> requireView().findViewById<MaterialButton>(R.id.itemAlignCenter).isActivated =
                true

            TextAlignment.RIGHT -> requireView().findViewById<MaterialButton>(R.id.itemAlignRight).isActivated =
                true
        }
    }
}
