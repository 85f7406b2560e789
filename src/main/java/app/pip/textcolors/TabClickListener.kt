/*
 * Handles taps on the style tabs. Unless ClickGuard skips the click, it reads the tapped item's
 * TextTab from fontAdapter, marks the position selected and tells the fragment to switch target.
 */
package app.pip.textcolors

import android.view.View
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.colors.PipTextColorsFragment
import util.ClickGuard

/** Click listener for the text style tabs. */
class TabClickListener(
    private val fragment: PipTextColorsFragment,
) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        if (!ClickGuard.shouldSkip(adapter, "adapter", view, "view", position)) {
            // If fontAdapter or the item is missing, the click is dropped before any selection
            // change.
            val textTab = fragment.fontAdapter?.getItem(position)?.tab ?: return false
            adapter.markSelected(position)
            with(PipTextColorsFragment) { fragment.onTargetSelected(textTab) }
        }
        return false
    }
}
