/*
 * Binds one collage layout preview row. Each bind loads the stored image path into the
 * imagePreview2 view and copies the adapter's selection state for that position onto the row, so a
 * change in selection shows up on the next rebind.
 */
package app.adapter.click

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.collage.layout.CollageItem
import util.MathUtil
internal class CollageLayout2Item(
        @JvmField val data: CollageItem,
        private val imagePath: String
) : BaseItem(com.allelix.foto.collagemaker.R.layout.item_collage_layout_2) {

    override fun isHidden(): Boolean = true

    override fun bindViewHolderWithPayloads(
            adapter: ItemAdapter<*>,
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
    ) = holder.itemView.run {
        MathUtil.loadImage(
                findViewById<AppCompatImageView>(com.allelix.foto.collagemaker.R.id.imagePreview2)!!,
                imagePath,
                -1,
                -1
        )
        // Uses the position argument, so the highlight follows whatever index the adapter reports
        // as selected.
        isSelected = adapter.isSelected(position)
    }
}
