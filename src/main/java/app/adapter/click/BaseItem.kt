/*
 * Base for these list items: each names a layout, and the view holder for any of them is an
 * ItemViewHolder built by inflating that layout.
 */
package app.adapter.click

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import adapter.item.BaseAdapterItem
import app.adapter.flex.ItemAdapter

abstract class BaseItem(@LayoutRes val layoutRes: Int = 0) : BaseAdapterItem<RecyclerView.ViewHolder>() {
    /**
     * Final, so subclasses only choose the layout; inflating with attachToRoot false leaves adding
     * the view to RecyclerView, and 0 names no layout, so each subclass must pass one.
     */
    final override fun createViewHolder(parent: ViewGroup, adapter: ItemAdapter<*>): RecyclerView.ViewHolder {
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false), adapter
        )
    }
}
