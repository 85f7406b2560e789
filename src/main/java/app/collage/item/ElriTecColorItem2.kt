/*
 * A named color entry in a background group. It binds the color data, the adapter's selection at
 * its position and the display name into the group-color layout.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.ColorData
import com.allelix.foto.collagemaker.R

class ElriTecColorItem2(
    val colorName: String,
    val colorData: ColorData
) : BaseItem(R.layout.item_fit_background_group_color) {
    override fun isHidden(): Boolean = true

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(1, colorData)
            setVariable(2, adapter.isSelected(position))
            // Variable 8 carries the name separately from the color data in variable 1.
            setVariable(8, colorName)
        }
    }
}
