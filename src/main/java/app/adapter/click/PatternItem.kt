/*
 * A pattern swatch for an AssetItem: binding loads the asset file path into the preview and marks
 * the swatch selected according to the adapter.
 */
package app.adapter.click

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.collage.data.AssetItem
import com.allelix.foto.collagemaker.R
import util.MathUtil

class PatternItem(val data: AssetItem) : BaseItem(R.layout.item_pattern_rect) {
    override fun isHidden(): Boolean = true

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        holder.itemView.apply {
            val imageView = findViewById<AppCompatImageView>(R.id.imagePatternView)!!
            MathUtil.loadImage(imageView, data.assetFilePath, -1, -1)
            // Reads holder.adapterPosition rather than the position argument; that value is
            // NO_POSITION (-1) when the holder has no adapter position.
            isSelected = adapter.isSelected(holder.adapterPosition)
        }
    }
}
