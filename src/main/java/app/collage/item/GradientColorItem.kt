/*
 * Shows one ColorGradient as an expandable row. It passes the gradient and the row's selected
 * state into the binding's variables 1 and 2.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.ColorGradient
import com.allelix.foto.collagemaker.R

class GradientColorItem(val gradient: ColorGradient) :
    BaseItem(layoutId = R.layout.item_gradient_color) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(1, gradient)
            setVariable(2, adapter.isSelected(position))
        }
    }

    override fun isExpandable() = true
}
