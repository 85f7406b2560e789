/*
 * Selects a tapped export size unless it is already selected, then deselects the custom option,
 * which drops field focus and hides the keyboard.
 */
package app.collage.sizepicker

import android.view.View
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener

class SizeItemClickListener(
    private val sizeDialog: CustomSizeDialog
) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, index: Int): Boolean {
        if (!adapter.isSelected(index)) {
            adapter.select(index)
            sizeDialog.setCustomSelected(false)
        }
        return false
    }
}
