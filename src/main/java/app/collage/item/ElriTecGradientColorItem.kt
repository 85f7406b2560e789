/*
 * Is a gradient swatch for the item_fit_background_gradient_color layout. Bind passes the gradient
 * as variable 1 and whether the adapter has this position selected as variable 2. isHidden is
 * fixed to true, as it is for the other swatches here.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.ColorGradient
import com.allelix.foto.collagemaker.R

class ElriTecGradientColorItem(val gradient: ColorGradient) :
    BaseItem(R.layout.item_fit_background_gradient_color) {

    override fun isHidden(): Boolean {
        return true
    }

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(1, gradient)
            setVariable(2, adapter.isSelected(position))
        }
    }
}
