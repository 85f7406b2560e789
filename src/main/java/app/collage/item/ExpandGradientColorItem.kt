/*
 * Wraps a ColorGradient in a ValueItem<Any>, so item is typed Any and readers must cast it back.
 * The bind passes it with the selected state.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.ColorGradient
import com.allelix.foto.collagemaker.R

class ExpandGradientColorItem(item: ColorGradient) : ValueItem<Any>(
    item,
    layoutId = R.layout.item_expand_gradient_color
) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(1, item)
            setVariable(2, adapter.isSelected(position))
        }
    }

}
