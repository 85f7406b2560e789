/*
 * Shows an image the user has already picked from the gallery. Each bind loads the item's URI
 * string into the picked-image view and marks the row selected from the holder's current adapter
 * position.
 */
package app.adapter.click

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.collage.data.UriItem
import util.MathUtil
/**
 * Public, unlike most item classes beside it, so code outside this module can use it.
 */
class PickedGalleryItem(
        val data: UriItem
) : BaseItem(com.allelix.foto.collagemaker.R.layout.item_picked_gallery) {

    override fun isHidden(): Boolean = true

    override fun bindViewHolderWithPayloads(
            adapter: ItemAdapter<*>,
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
    ) = holder.itemView.run {
        MathUtil.loadImage(
                findViewById<AppCompatImageView>(
                        com.allelix.foto.collagemaker.R.id.imagePickedGallery
                )!!,
                data.uriString,
                -1,
                -1
        )
        // Assigned on every bind, so recycled rows always show the selection of their current
        // position.
        isSelected = adapter.isSelected(
                holder.adapterPosition
        )
    }

}
