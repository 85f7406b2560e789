/*
 * Handles grid taps in ExpandItemsDialog and ignores them until expandType is set. In non-enabled
 * mode a tap only selects the item; in enabled mode the item's value goes to the callback and the
 * dialog is dismissed.
 */
package app.collage.sizepicker

import android.view.View
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener

class ExpandItemClickListener(
    private val owner: ExpandItemsDialog<Any>
) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, index: Int): Boolean {
        with(owner) {
            if (!hasExpandType) return false
            if (!expandType.enabled) {
                if (!this.adapter.isSelected(index)) {
                    this.adapter.select(index)
                }
            } else {
                callback?.onItemSelected(this.adapter.getItemAt(index)?.item ?: return false)
                dismiss()
            }
        }

        return false
    }
}
