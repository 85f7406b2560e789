/*
 * An expandable color entry. Each bind puts the base item's data, a ColorData, into variable 1 and
 * the adapter's selection at its position into variable 2.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.ColorData
import com.allelix.foto.collagemaker.R

class ExpandColorItem(
    colorData: ColorData
) : ExpandBaseItem<ColorData>(colorData, R.layout.item_expand_color) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(1, data)
            setVariable(2, adapter.isSelected(position))
        }
    }
}
