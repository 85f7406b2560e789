/*
 * Wraps one cutout asset as a row in the shape-cutout layout and overrides isHidden to always
 * return true.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.AssetItem
import com.allelix.foto.collagemaker.R

/**
 * Binds the cutout asset together with whether the adapter has this position selected.
 */
class GardaRoItem(
    val gardaRo: AssetItem
) : BaseItem(R.layout.item_shape_cutout) {
    override fun isHidden(): Boolean = true

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(1, gardaRo)
            // Selection is queried on each bind, so the highlight changes only when the row is
            // rebound.
            setVariable(2, adapter.isSelected(position))
        }
    }
}
