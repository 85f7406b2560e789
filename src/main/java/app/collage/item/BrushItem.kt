/*
 * Shows one BrushStyle as an expandable row. The bind sets the brush's name as the content
 * description and passes the brush and the selected state into the binding.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model2.BrushStyle
import com.allelix.foto.collagemaker.R

class BrushItem(val brush: BrushStyle) : BaseItem(layoutId = R.layout.item_brush) {

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Named for accessibility by its style (LINE, DASH, NEON, ERASE).
        holder.itemView.contentDescription = brush.name
        (holder as BindingViewHolder).binding.apply {
            setVariable(1, brush)
            setVariable(2, adapter.isSelected(position))
        }
    }

    override fun isExpandable() = true
}
