/*
 * Shows a gradient background stored as an image asset. Each bind loads the asset file path into
 * the gradient image view and copies the selection state for the holder's position onto the row.
 */
package app.adapter.click

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.collage.data.AssetItem
import util.MathUtil
internal class GradientItem(
        val data: AssetItem
) : BaseItem(com.allelix.foto.collagemaker.R.layout.item_gradient_rect) {

    override fun isHidden(): Boolean = true

    override fun bindViewHolderWithPayloads(
            adapter: ItemAdapter<*>,
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
    ) = holder.itemView.run {
        // The image source is the asset's file path, not a URI or resource id.
        MathUtil.loadImage(
                findViewById<androidx.appcompat.widget.AppCompatImageView>(
                        com.allelix.foto.collagemaker.R.id.imageGradientView
                )!!,
                data.assetFilePath,
                -1,
                -1
        )

        isSelected = adapter.isSelected(holder.adapterPosition)
    }
}
