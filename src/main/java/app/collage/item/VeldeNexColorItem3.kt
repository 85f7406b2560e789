/*
 * A border color swatch for the fit-border layout. It returns true from isHidden and binds its
 * color to variable 1 and the adapter's selection at its position to variable 2.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.ColorData
import com.allelix.foto.collagemaker.R

class VeldeNexColorItem3(
    val color: ColorData
) : BaseItem(R.layout.item_fit_border_color) {
    override fun isHidden(): Boolean = true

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
