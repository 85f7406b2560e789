/*
 * Base class for every list item here. A subclass supplies a layout, and createViewHolder inflates
 * it with data binding and wraps it in a BindingViewHolder. That is why subclasses can cast the
 * holder and call setVariable on its binding. The companion builds the default colour swatch list
 * from a string-array resource.
 */
package app.collage.item

import adapter.holder.BaseViewHolder
import adapter.item.BaseAdapterItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.adapter.flex.ItemAdapter

abstract class BaseItem(
    @LayoutRes private val layoutId: Int,
    private val selectable: Boolean = false
) : BaseAdapterItem<BaseViewHolder>() {
    override fun createViewHolder(parent: ViewGroup, adapter: ItemAdapter<*>): BaseViewHolder {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)
        return BindingViewHolder(binding, adapter, selectable)
    }

    companion object {
        /**
         * The colour picker entry followed by one ColorWordColorItem per colour of R.array.colors,
         * in the array's order (the word-colour panel's swatches).
         */
        @JvmStatic
        fun defaultColors(): List<BaseItem> {
            val colors = core.AppContextHolder.context.resources
                .getStringArray(com.allelix.foto.collagemaker.R.array.colors)
            // The capacity is exact: one picker entry plus one per colour. For example, 3 colours
            // give 4 items, with the picker at index 0.
            val items = ArrayList<BaseItem>(colors.size + 1)
            items.add(VeldeNexPickPlainItem.instance)
            // Color.parseColor throws IllegalArgumentException on any string it cannot parse, so
            // one bad array entry fails the whole call.
            colors.mapTo(items) { ColorWordColorItem(app.model.ColorData(android.graphics.Color.parseColor(it))) }
            return items
        }
    }
}
