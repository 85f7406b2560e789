/*
 * A brush tile for a MagicDrawData: binding hands previewIcon to MathUtil.loadImage for the
 * preview view and copies the adapter's selection for this position onto the tile.
 */
package app.adapter.click

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.collage.data.MagicDrawData
import com.allelix.foto.collagemaker.R
import util.MathUtil

class MagicDrawItem(val data: MagicDrawData):
    BaseItem(R.layout.item_magic_draw) {
    /** The brush this tile shows, under the name the pencil page reads it by. */
    val magicDrawData: MagicDrawData
        get() = data

    override fun isHidden(): Boolean = true

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        holder.itemView.apply {
            findViewById<AppCompatImageView>(R.id.imageMagicDrawPreview)!!.also {
                MathUtil.loadImage(it,data.previewIcon,-1,-1)
            }
            // Set on every bind, so a selection change appears only after the adapter rebinds this
            // position.
            isSelected = adapter.isSelected(position)
        }
    }
}
