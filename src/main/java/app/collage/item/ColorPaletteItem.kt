/*
 * Shows one ColorPalette as an expandable row. It passes the palette and the row's selected state
 * into the binding's variables 1 and 2.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.ColorPalette
import com.allelix.foto.collagemaker.R

class ColorPaletteItem(val palette: ColorPalette) :
    BaseItem(layoutId = R.layout.item_color_palette) {

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(1, palette)
            setVariable(2, adapter.isSelected(position))
        }
    }


    override fun isExpandable() = true
}
