/*
 * Is a swatch in the item_fit_background_color layout. The color goes to variable 1 and the
 * adapter's selection flag for this position goes to variable 2, both refreshed on each bind.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.ColorData
import com.allelix.foto.collagemaker.R

class ElriTecColorItem(val color: ColorData) :
    BaseItem(R.layout.item_fit_background_color) {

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
            setVariable(1, color)
            setVariable(2, adapter.isSelected(position))
        }
    }
}
