/*
 * Is a layer color swatch, with the color in variable 1 and the adapter's selection state in
 * variable 2. Selection is read only at bind time, so a row shows a change only after it is bound
 * again.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.ColorData
import com.allelix.foto.collagemaker.R

class LayerColorItem(val color: ColorData) :
    BaseItem(R.layout.item_layer_color) {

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
