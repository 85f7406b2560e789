/*
 * Handles taps on preset rows: an unselected row becomes selected and the custom size is turned
 * off, while a tap on the selected row changes nothing.
 */
package app.ui.listeners

import android.view.View
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener

class SizeItemClickListener(private val fragment: ExportSizeDialog) :
    ItemClickListener {

    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        if (!adapter.isSelected(position)) {
            adapter.toggleSelection(position)
            fragment.setCustomSizeSelected(false)
        }
        return false
    }

}
