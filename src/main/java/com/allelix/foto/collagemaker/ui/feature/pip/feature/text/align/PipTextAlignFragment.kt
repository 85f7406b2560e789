/*
 * Shows the style and alignment panel for the current text sticker. The four style buttons add or
 * remove a TextStyle from the sticker's style set. The three alignment buttons set one alignment
 * and leave exactly that button activated. Every change ends with pipViewModel.updateCanvas().
 * Button activation doubles as the record of which styles are on. Views are looked up once and
 * cached until the view is destroyed.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.text.align

import android.os.Bundle
import android.view.View
import app.pip.callbacks.PipBaseFragment
import com.google.android.material.button.MaterialButton
import com.allelix.foto.collagemaker.R
import pip.textalign.PipTextAlignObserver
import app.sticker2.TextSticker
import sticker.entity.TextAlignment
import sticker.entity.TextStyle

class PipTextAlignFragment : PipBaseFragment(R.layout.fragment_collage_feature_text_align) {

    /**
     * Cache cho find View
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Returns the cached view, or finds it in the current view tree and caches it. The result is
     * null when no view exists, and the callers' casts to MaterialButton then throw, so they must
     * run while the view is alive.
     */
    private fun findCachedView(id: Int): View? {
        return viewCache[id]
            ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (findCachedView(R.id.buttonClose) as MaterialButton).setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        (findCachedView(R.id.buttonDone) as MaterialButton).setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        (findCachedView(R.id.itemBold) as MaterialButton).setOnClickListener {
            toggleStyle(it, TextStyle.BOLD)
        }
        (findCachedView(R.id.itemItalic) as MaterialButton).setOnClickListener {
            toggleStyle(it, TextStyle.ITALIC)
        }
        (findCachedView(R.id.itemUnderscore) as MaterialButton).setOnClickListener {
            toggleStyle(it, TextStyle.UNDERLINE)
        }
        (findCachedView(R.id.itemStrike) as MaterialButton).setOnClickListener {
            toggleStyle(it, TextStyle.STRIKETHROUGH)
        }
        (findCachedView(R.id.itemAlignLeft) as MaterialButton).setOnClickListener {
            setAlignment(TextAlignment.ALIGN_LEFT)
        }
        (findCachedView(R.id.itemAlignCenter) as MaterialButton).setOnClickListener {
            setAlignment(TextAlignment.ALIGN_CENTER)
        }
        (findCachedView(R.id.itemAlignRight) as MaterialButton).setOnClickListener {
            setAlignment(TextAlignment.ALIGN_RIGHT)
        }

        // Each sticker emitted by currentStickerFlow is handed to PipTextAlignObserver, which is
        // built with this fragment.
        launchFlow(pipViewModel.currentStickerFlow, PipTextAlignObserver(this))

    }

    /**
     * Does nothing when the current sticker is not a TextSticker. Otherwise it applies align,
     * redraws, and moves the active state to the matching button.
     */
    fun setAlignment(align: TextAlignment) {
        val sticker = pipViewModel.currentSticker

        // Ensure the sticker is a TextSticker
        if (sticker is TextSticker) {
            sticker.setShadow(align)
            pipViewModel.updateCanvas()
            updateAlignButtons(align)
        }
    }

    /**
     * Treats the button's activation as whether the style is on. With styles [ITALIC], tapping an
     * inactive Bold gives {ITALIC, BOLD}, and tapping it again removes BOLD. Because of the
     * HashSet, a duplicate add or the removal of an absent style changes nothing, and the list
     * given to setFilters has no fixed order.
     */
    fun toggleStyle(view: View, style: TextStyle) {
        // Safely cast the current sticker to TextSticker
        val textSticker = pipViewModel.currentSticker as? TextSticker ?: return

        // Get the current styles from the sticker
        val currentFilters = textSticker.style.styles.toHashSet()

        // Check if the style should be added or removed based on the button state
        if (!view.isActivated) {
            // If the button was not activated, add the style
            currentFilters.add(style)
        } else {
            // If the button was activated, remove the style
            currentFilters.remove(style)
        }

        // Set the updated styles back to the sticker
        textSticker.setFilters(currentFilters.toList())


        // Toggle the activated state of the button
        view.isActivated = !view.isActivated

        // Update the canvas to reflect the changes
        pipViewModel.updateCanvas()
    }

    /**
     * Clears all three buttons first, so that only one alignment button can end up activated.
     */
    fun updateAlignButtons(align: TextAlignment) {
        (findCachedView(R.id.itemAlignLeft) as MaterialButton).isActivated = false
        (findCachedView(R.id.itemAlignCenter) as MaterialButton).isActivated = false
        (findCachedView(R.id.itemAlignRight) as MaterialButton).isActivated = false
        when (align) {
            TextAlignment.ALIGN_CENTER -> {
                (findCachedView(R.id.itemAlignCenter) as MaterialButton).isActivated = true
            }

            TextAlignment.ALIGN_LEFT -> {
                (findCachedView(R.id.itemAlignLeft) as MaterialButton).isActivated = true
            }

            TextAlignment.ALIGN_RIGHT -> {
                (findCachedView(R.id.itemAlignRight) as MaterialButton).isActivated = true
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** Read by the shared click dispatchers (app.collage.observe) before they run a case. */
        @JvmField
        val clinitTrigger: Int = 0

        /**
         * Activates view when filterList holds an element equal to style and deactivates it
         * otherwise; an empty list always deactivates it.
         */
        fun setActivatedIfPresent(
            fragment: PipTextAlignFragment,
            view: View,
            style: TextStyle,
            filterList: List<*>
        ) {
            val isPresent = filterList.any { it == style }
            view.isActivated = isPresent
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Cached views belong to the destroyed hierarchy, so clearing the cache here stops a recreated
     * view from reusing them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
