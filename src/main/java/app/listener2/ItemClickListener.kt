/*
 * Callback for a row click, given the clicked view, that returns a Boolean.
 */
package app.listener2

import android.view.View
import app.adapter.flex.ItemAdapter

interface ItemClickListener {
    fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int) : Boolean
}
