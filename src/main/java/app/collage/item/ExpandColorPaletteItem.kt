/*
 * Wraps a ColorPalette in a ValueItem and binds it together with the selected state. Expandability
 * is fixed to true by ValueItem.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.ColorPalette
import com.allelix.foto.collagemaker.R

class ExpandColorPaletteItem(item: ColorPalette) : ValueItem<ColorPalette>(
    item,
    layoutId = R.layout.item_expand_color_palette
) {

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(1, item)
            setVariable(2, adapter.isSelected(position))
        }
    }

}
