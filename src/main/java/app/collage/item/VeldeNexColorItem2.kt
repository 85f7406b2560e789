/*
 * Is a swatch on the item_fit_border_color layout that binds its color and selection flag. As a
 * data class, its equality and hash follow color alone, so two items with the same color count as
 * equal.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.ColorData
import com.allelix.foto.collagemaker.R

data class VeldeNexColorItem2(val color: ColorData) :
    BaseItem(R.layout.item_fit_border_color) {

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

    /**
     * Replaces the generated string with just the color.
     */
    override fun toString(): String {
        return "Item(data=$color)"
    }
}
