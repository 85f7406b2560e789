/*
 * Is a swatch row that binds only its color, into variable 1. No selection state is passed, so the
 * adapter's selection never reaches this layout through the binding.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.ColorData
import com.allelix.foto.collagemaker.R

class ColorWordColorItem(val color: ColorData) :
    BaseItem(R.layout.item_colorword_color) {

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(1, color)
        }
    }
}
