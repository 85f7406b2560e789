/*
 * Edits the selected collage text sticker's style and alignment from a panel of buttons. Style
 * buttons toggle one entry in the sticker's style set, and align buttons pass one alignment to the
 * sticker. Both then call notifyChanged on the view model and update which buttons are activated.
 * Button lookups go through a per-view cache that is cleared in onDestroyView.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.text.align

import android.os.Bundle
import android.view.View
import app.collage3.AdAwareFragment
import com.google.android.material.button.MaterialButton
import com.allelix.foto.collagemaker.R
import sticker.entity.TextAlignment
import sticker.entity.TextStyle
import app.textalign.TextAlignObservesCoroutine
import app.sticker2.TextSticker
import editor.callbacks.FragmentNav

class TextAlignFragment : AdAwareFragment(R.layout.fragment_collage_feature_text_align) {

    /** The collage screen's view model, which holds the selected text sticker. */
    @get:JvmName("getAlignViewModel")
    private val viewModel get() = collageViewModel()

    /**
     * Listeners are attached each time the view is created, and they read the sticker when
     * clicked, so a sticker selected later is still the one edited.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (findCachedView(R.id.buttonClose) as MaterialButton).setOnClickListener { FragmentNav.popBack(this) }

        (findCachedView(R.id.buttonDone) as MaterialButton).setOnClickListener { FragmentNav.popBack(this) }

        (findCachedView(R.id.itemBold) as MaterialButton).setOnClickListener { toggleItemSelection(it, TextStyle.BOLD) }

        (findCachedView(R.id.itemItalic) as MaterialButton).setOnClickListener { toggleItemSelection(it, TextStyle.ITALIC) }

        (findCachedView(R.id.itemUnderscore) as MaterialButton).setOnClickListener { toggleItemSelection(it, TextStyle.UNDERSCORE) }

        (findCachedView(R.id.itemStrike) as MaterialButton).setOnClickListener { toggleItemSelection(it, TextStyle.STRIKE) }

        (findCachedView(R.id.itemAlignLeft) as MaterialButton).setOnClickListener { applyAlignment(TextAlignment.ALIGN_LEFT) }

        (findCachedView(R.id.itemAlignCenter) as MaterialButton).setOnClickListener { applyAlignment(TextAlignment.ALIGN_CENTER) }

        (findCachedView(R.id.itemAlignRight) as MaterialButton).setOnClickListener { applyAlignment(TextAlignment.ALIGN_RIGHT) }

        launchFlow(viewModel.alignmentFlow, TextAlignObservesCoroutine(this))
    }

    /**
     * All three align buttons are cleared first so that at most one stays activated. Any other
     * alignment value leaves all three off.
     */
    fun updateAlignmentButtons(alignment: TextAlignment) {
        (findCachedView(R.id.itemAlignLeft) as MaterialButton).isActivated = false
        (findCachedView(R.id.itemAlignCenter) as MaterialButton).isActivated = false
        (findCachedView(R.id.itemAlignRight) as MaterialButton).isActivated = false

        when (alignment) {
            TextAlignment.ALIGN_LEFT -> {
                (findCachedView(R.id.itemAlignLeft) as MaterialButton).isActivated = true
            }

            TextAlignment.ALIGN_RIGHT -> {
                (findCachedView(R.id.itemAlignRight) as MaterialButton).isActivated = true
            }

            TextAlignment.ALIGN_CENTER -> {
                (findCachedView(R.id.itemAlignCenter) as MaterialButton).isActivated = true
            }

            else -> {}
        }
    }

    /** The align buttons' name for [applyAlignment] (OptionClickListener and its siblings). */
    fun setAlignment(alignment: TextAlignment) = applyAlignment(alignment)

    /**
     * The is-check also rejects a null sticker, so nothing happens when no text sticker is
     * selected. For example, ALIGN_RIGHT goes to setShadow, the view model is notified, and only
     * itemAlignRight ends up activated.
     */
    fun applyAlignment(alignment: TextAlignment) {
        viewModel.sticker.let { sticker ->
            if (sticker is TextSticker) {
                sticker.setShadow(alignment)
                viewModel.notifyChanged()

                updateAlignmentButtons(alignment)
            }
        }
    }

    fun toggleItemSelection(view: View, textStyle: TextStyle) {
        viewModel.sticker?.let { sticker ->
            if (sticker is TextSticker) {
                // The styles are copied into a new set, so the sticker's own list is not changed
                // in place. Duplicates collapse and the order is lost.
                val filters = sticker.style.styles.toHashSet()

                // The button's current state decides the change. If itemBold is not activated, a
                // click adds BOLD and activates the button, and the next click removes BOLD and
                // clears it.
                val isActivated = !view.isActivated
                if (isActivated) {
                    filters.add(textStyle)
                } else {
                    filters.remove(textStyle)
                }

                sticker.setFilters(filters.toList())
                view.isActivated = isActivated

                viewModel.notifyChanged()
            }
        }
    }

    /**
     * Maps each view id to the view found in the current view hierarchy.
     */
    val viewCache14 = LinkedHashMap<Int, View>()

    // Views are cached only once found; a missing view is looked up again next time.
    fun findCachedView(id: Int): View? {
        var cached = viewCache14[id]
        if (cached == null) {
            // Before the view exists or after it is destroyed, there is no root, so this returns
            // null and caches nothing.
            val root = view ?: return null
            cached = root.findViewById(id)
            if (cached != null) {
                viewCache14[id] = cached
            }
        }
        return cached
    }

    override fun clearViewCache() {
        viewCache14.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache here stops a recreated view from being given buttons that belong to
        // the destroyed hierarchy.
        clearViewCache()
    }

    companion object {
        /** Read by the click dispatchers before they use this fragment. */
        const val clinitTrigger = 0
        /**
         * The view is activated only when the list contains the style. For example, BOLD with
         * [ITALIC, BOLD] activates it, and an empty list deactivates it.
         */
        fun updateActivatedState(fragment: TextAlignFragment, view: View, style: TextStyle, list: List<TextStyle>) {
            val isActivated = list.any { it == style }
            view.isActivated = isActivated
        }

        const val DEFAULT_ALIGN = 0
    }
}
