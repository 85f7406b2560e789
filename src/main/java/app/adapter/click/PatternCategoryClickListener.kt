/*
 * Relays clicks from a category's inner list to the listener of the outer adapter that holds the
 * category.
 */
package app.adapter.click

import android.view.View
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener

class PatternCategoryClickListener(private val owner: PatternCategoryItem) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // Returns false until the owner has been bound, or when no listener is set.
        return owner.adapter?.itemClickListener?.onItemClick(adapter, view, position) ?: false
    }

}
