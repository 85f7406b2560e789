/*
 * Callback for a long press on the item at an adapter position.
 */
package app.listener2

import app.adapter.flex.ItemAdapter

interface ItemLongClickListener {
    fun onItemLongClick(adapter: ItemAdapter<*>, position: Int)
}
