/*
 * Shows one adjust effect as an expandable row. It passes the effect and the row's selected state
 * into the binding's variables 1 and 2.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.Effect
import com.allelix.foto.collagemaker.R

class FilterAdjustItem(val adjust: Effect.AdjustEffect) :
    BaseItem(layoutId = R.layout.item_filter_adjust) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(1, adjust)
            setVariable(2, adapter.isSelected(position))
        }
    }

    override fun isExpandable() = true
}
