/*
 * Is a fixed "none" entry with its own layout and nothing to bind, kept as one shared instance so
 * the same object can be placed in any color list.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R

class ColorNoneItem : BaseItem(R.layout.item_color_none) {
    companion object {
        @JvmField val instance = ColorNoneItem()
    }

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
    }
}
