/*
 * Relays clicks on quotes inside a category row to the outer list's item click listener.
 */
package app.adapter.click

import android.view.View
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener

internal class CategoryClickListener(private val owner: QuoteCategoryItem) : ItemClickListener {

    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // Returns false while the category is unbound or the outer adapter has no listener; the
        // inner adapter and inner position are passed on unchanged.
        return owner.adapter?.onItemClickListener?.onItemClick(adapter, view, position) ?: false
    }

}
