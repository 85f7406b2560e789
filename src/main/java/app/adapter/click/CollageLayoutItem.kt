/*
 * Binds one collage layout preview row by loading the stored image path into the imagePreview view
 * and marking the row selected when the adapter has selected its position.
 */
package app.adapter.click

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.collage.layout.CollageItem
import util.MathUtil
/**
 * Mirrors CollageLayout2Item except for the layout and image view id, and data here is an ordinary
 * Kotlin property.
 */
internal class CollageLayoutItem(
    val data: CollageItem,
    private val imagePath: String
) : BaseItem(com.allelix.foto.collagemaker.R.layout.item_collage_layout) {

    override fun isHidden(): Boolean = true

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) = holder.itemView.run {
        MathUtil.loadImage(
            findViewById<AppCompatImageView>(com.allelix.foto.collagemaker.R.id.imagePreview)!!,
            imagePath,
            -1,
            -1
        )
        // Reset on every bind, so a recycled row never keeps another position's highlight.
        isSelected = adapter.isSelected(position)
    }
}
