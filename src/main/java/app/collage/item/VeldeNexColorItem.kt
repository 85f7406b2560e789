/*
 * Shows a ColorData on item_fit_border_color, passing it and the selected state into variables 1
 * and 2. It binds exactly as VeldeNexColorDataItem does, so the two differ only by class.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.ColorData
import com.allelix.foto.collagemaker.R

class VeldeNexColorItem(val border: ColorData) :
    BaseItem(layoutId = R.layout.item_fit_border_color) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(1, border)
            setVariable(2, adapter.isSelected(position))
        }
    }

    override fun isExpandable() = true
}
