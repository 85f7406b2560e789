/*
 * A thumbnail row that only loads the image named by the item's URI string; no selection state or
 * click handling is set up here.
 */
package app.adapter.click

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.collage.data.UriItem
import com.allelix.foto.collagemaker.R
import util.MathUtil

class SelectedImageItem(val data: UriItem) :
    BaseItem(R.layout.item_selected_image) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        holder.itemView.apply {
            findViewById<AppCompatImageView>(R.id.imageView)!!.also {
                // Passes -1 for both size arguments, as every other loadImage call in these items
                // does.
                MathUtil.loadImage(it, data.uriString, -1, -1)
            }
        }
    }
}
