/*
 * Panel for styling the currently selected free-style text sticker. Italic, underscore and strike
 * buttons toggle entries in the sticker's style set, bold goes through an ActionClickListener, and
 * the three alignment buttons set one alignment. Each edit goes straight into the shared
 * freeStyleViewModel's current sticker and is followed by notifyStickerChanged. The shared
 * stickerState flow is collected by a FreeStyleTextAlignObserver. Every handler returns early
 * unless the current sticker is a TextSticker.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.align

import android.os.Bundle
import android.view.View
import com.google.android.material.button.MaterialButton
import com.allelix.foto.collagemaker.R
import app.freestyle.FreeStyleBaseFragment
import app.background.ActionClickListener
import editor.callbacks.FragmentNav
import freestyle.textalign.FreeStyleTextAlignObserver
import app.sticker2.TextSticker
import sticker.entity.TextAlignment
import sticker.entity.TextStyle

class FreeStyleTextAlignFragment : FreeStyleBaseFragment(R.layout.fragment_collage_feature_text_align) {

    companion object {
        const val INITIAL_ALIGN = 0
    }

    /**
     * Uses requireView(), which throws outside the view's lifetime, so it must run from
     * onViewCreated or later.
     */
    private fun initActions() {
        // Bold is wired through ActionClickListener with this fragment and 4, not through a
        // toggleStyle lambda like the other styles.
        requireView().findViewById<MaterialButton>(R.id.itemBold)!!
            .setOnClickListener(ActionClickListener(this, 4))

        requireView().findViewById<MaterialButton>(R.id.itemItalic)!!
            .setOnClickListener { toggleStyle(it, TextStyle.ItalicStyle) }

        requireView().findViewById<MaterialButton>(R.id.itemUnderscore)!!
            .setOnClickListener { toggleStyle(it, TextStyle.UnderScoreStyle) }

        requireView().findViewById<MaterialButton>(R.id.itemStrike)!!
            .setOnClickListener { toggleStyle(it, TextStyle.StrikeStyle) }

        requireView().findViewById<MaterialButton>(R.id.itemAlignLeft)!!
            .setOnClickListener { setAlignment(TextAlignment.ALIGN_LEFT) }

        requireView().findViewById<MaterialButton>(R.id.itemAlignCenter)!!
            .setOnClickListener { setAlignment(TextAlignment.ALIGN_CENTER) }

        requireView().findViewById<MaterialButton>(R.id.itemAlignRight)!!
            .setOnClickListener { setAlignment(TextAlignment.ALIGN_RIGHT) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Close and Done both only navigate back; edits were already applied on each click, so
        // closing reverts nothing here.
        requireView().findViewById<MaterialButton>(R.id.buttonClose)!!
            .setOnClickListener { FragmentNav.navigateBack(this) }
        requireView().findViewById<MaterialButton>(R.id.buttonDone)!!
            .setOnClickListener { FragmentNav.navigateBack(this) }

        initActions()
        // Collects the shared sticker state for as long as this fragment launches it, passing
        // updates to an observer built from this fragment.
        this.launchFlow(freeStyleViewModel.stickerState, FreeStyleTextAlignObserver(this))
    }

    fun setAlignment(alignment: TextAlignment) {
        // A null or non-text sticker makes the call a no-op, with no notification and no button
        // change.
        val sticker = (freeStyleViewModel.currentSticker as? TextSticker) ?: return
        // The alignment is passed to the sticker's setShadow before the view model is notified and
        // the buttons are refreshed.
        sticker.setShadow(alignment)
        freeStyleViewModel.notifyStickerChanged()
        updateAlignmentButtons(alignment)
    }

    fun toggleStyle(view: View, style: TextStyle) {
        val sticker = (freeStyleViewModel.currentSticker as? TextSticker) ?: return
        // Copying into a HashSet makes adding a present style or removing an absent one a no-op;
        // the list written back follows hash order, not the original order.
        val filters = sticker.style.styles.toHashSet()
        // The button's activated state decides the direction: an inactive italic button adds
        // ItalicStyle and becomes active, and a second tap removes it.
        val shouldAdd = !view.isActivated
        if (shouldAdd) {
            filters.add(style)
        } else {
            filters.remove(style)
        }
        sticker.setFilters(filters.toList())
        // The button is flipped only after the filters are written, so it mirrors what was just
        // applied.
        view.isActivated = shouldAdd
        freeStyleViewModel.notifyStickerChanged()
    }

    // Marks the button active when the style is among the given styles.
    fun updateStyleButton(view: View, style: TextStyle, styles: List<TextStyle>) {
        view.isActivated = styles.any { it == style }
    }

    fun updateAlignmentButtons(alignment: TextAlignment) {
        // All three are cleared first so that at most one alignment button stays active after the
        // when below.
        requireView().findViewById<MaterialButton>(R.id.itemAlignLeft)!!.isActivated = false
        requireView().findViewById<MaterialButton>(R.id.itemAlignCenter)!!.isActivated = false
        requireView().findViewById<MaterialButton>(R.id.itemAlignRight)!!.isActivated = false
        when (alignment) {
            TextAlignment.ALIGN_LEFT -> requireView().findViewById<MaterialButton>(R.id.itemAlignLeft)!!.isActivated =
                true

            TextAlignment.ALIGN_CENTER -> requireView().findViewById<MaterialButton>(R.id.itemAlignCenter)!!.isActivated =
                true

            TextAlignment.ALIGN_RIGHT -> requireView().findViewById<MaterialButton>(R.id.itemAlignRight)!!.isActivated =
                true
        }
    }
}
