/*
 * A list row for one image path. Binding loads the image with -1 for both size arguments. It also
 * wires the close button to an AdapterClickListener built from this adapter and holder.
 */
package app.preview

import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.BaseItem
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R
import util.loadImage
import kotlinx.android.synthetic.main.item_preview_images.view.*

class PreviewImageItem(
    val imagePath: String
) : BaseItem(R.layout.item_preview_images) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val itemView = holder.itemView
        itemView.imagePreview.loadImage(imagePath, -1, -1)
        // Each bind sets a new listener, replacing the one left from the row's previous item.
        itemView.buttonClose.setOnClickListener(AdapterClickListener(adapter, holder))
    }
}
