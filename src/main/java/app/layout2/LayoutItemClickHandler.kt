/*
 * Handles a click on a layout item by selecting it when it is not already selected, so a click
 * never clears a selection.
 */
package app.layout2

import android.view.View
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener

class LayoutItemClickHandler : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        if (!adapter.isSelected(position)) {
            adapter.toggleSelection(position)
        }
        return false
    }
}
