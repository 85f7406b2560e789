package app.collage.item

import android.view.View
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener

// Forwards clicks on nested items to the click listener of the adapter that bound the owner.
class ChildClickListener(private val owner: CategoryItem) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // Returns false until the owner has been bound, or when the bound adapter has no click
        // listener.
        return owner.boundAdapter?.onItemClickListener?.onItemClick(adapter, view, position) ?: false
    }
}
