/*
 * Is a custom palette swatch whose color can be changed, starting at ColorData(0). Bind pushes the
 * current color and the selection state into the binding.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.ColorData
import com.allelix.foto.collagemaker.R

class ColorPaletteCustomItem : BaseItem(R.layout.item_color_palette_custom) {
    /**
     * A new value shows only after the row is bound again, because bind reads it at that time.
     */
    var color = ColorData(0)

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
