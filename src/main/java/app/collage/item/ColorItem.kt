/*
 * Is a color swatch row bound through data binding. Variable 1 gets the color and variable 2 gets
 * the adapter's selection state for this position, read again on every bind.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.ColorData
import com.allelix.foto.collagemaker.R

class ColorItem(val color: ColorData) :
    BaseItem(R.layout.item_color) {

    /**
     * Returns true for every color.
     */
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
