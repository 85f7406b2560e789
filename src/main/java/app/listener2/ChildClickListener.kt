/*
 * Callback for a click inside a row, given the adapter, holder and position.
 */
package app.listener2

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter

interface ChildClickListener {
    fun onChildClick(adapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int)
}
