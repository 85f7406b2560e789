/*
 * Child-click listener that is also told when a drag starts and where each move goes.
 */
package app.listener2

import app.adapter.flex.ItemAdapter

interface ItemDragListener : ChildClickListener {
    fun onItemDragStart(adapter: ItemAdapter<*>)
    fun onItemDragMove(adapter: ItemAdapter<*>, fromPosition: Int, toPosition: Int)
}
