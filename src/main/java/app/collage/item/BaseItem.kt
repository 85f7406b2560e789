package app.collage.item

import adapter.holder.BaseViewHolder
import adapter.item.BaseAdapterItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.adapter.flex.ItemAdapter

/**
 * Layouts passed here must be data-binding layouts, because every holder it creates wraps the
 * inflated binding.
 */
abstract class BaseItem(
    @LayoutRes private val layoutId: Int,
    private val selectable: Boolean = false
) : BaseAdapterItem<BaseViewHolder>() {
    override fun createViewHolder(parent: ViewGroup, adapter: ItemAdapter<*>): BaseViewHolder {
        // attachToParent is false because RecyclerView attaches the view itself.
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)
        return BindingViewHolder(binding, adapter, selectable)
    }
}
