/*
 * Shows one AssetItem as an expandable row. It passes the whole AssetItem, not just its path,
 * together with the selected state into the binding.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.AssetItem
import com.allelix.foto.collagemaker.R

class GradientImageItem(val image: AssetItem) :
    BaseItem(layoutId = R.layout.item_gradient_image) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(1, image)
            setVariable(2, adapter.isSelected(position))
        }
    }

    override fun isExpandable() = true
}
