/*
 * Passes a click in a nested quote list on to the owning category's outer click listener, with the
 * inner adapter and position. It returns false when the outer adapter or listener is missing.
 */
package app.collage.item

import android.view.View
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener

class QuoteItemClickListener (private val owner: QuoteCategoryItem): ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        return owner.adapter?.clickListener?.onItemClick(adapter, view, position) == true
    }
}
