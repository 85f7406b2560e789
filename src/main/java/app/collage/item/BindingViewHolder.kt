/*
 * A holder that keeps the inflated data binding next to its root view, so items can set layout
 * variables through it.
 */
package app.collage.item

import adapter.holder.BaseViewHolder
import androidx.databinding.ViewDataBinding
import app.adapter.flex.ItemAdapter

class BindingViewHolder(
    val binding: ViewDataBinding,
    adapter: ItemAdapter<*>,
    selectable: Boolean
) : BaseViewHolder(binding.root, adapter, selectable)
