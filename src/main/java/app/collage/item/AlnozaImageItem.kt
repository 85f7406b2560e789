/*
 * Shows one AssetItem as an expandable row. It passes the asset's file path string, not the
 * AssetItem itself, and the row's selected state into the binding that BaseItem creates.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.AssetItem
import com.allelix.foto.collagemaker.R

class AlnozaImageItem(val image: AssetItem) :
    BaseItem(layoutId = R.layout.item_alnoza_image) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(1, image.assetFilePath)
            setVariable(2, adapter.isSelected(position))
        }
    }

    override fun isExpandable() = true
}
