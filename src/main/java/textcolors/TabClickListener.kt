/*
 * Handles a tap on the tab strip. When the item at that position in pickerAdapter has a tab, it
 * selects the row and switches the fragment to that tab. Skipped taps and null tabs change
 * nothing, and it always returns false.
 */
package textcolors

import android.view.View
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.colors.TextColorsFragment
import util.ClickGuard

class TabClickListener(private val fragment: TextColorsFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        if (!ClickGuard.shouldSkip(adapter, "adapter", view, "view", position)) {
            val tab = fragment.pickerAdapter?.getItem(position)?.tab
            if (tab != null) {
                adapter.select(position)
                fragment.selectFeature(tab)
            }
        }
        return false
    }
}
