/*
 * Renders the "no colour" entry that carries no data and only tracks whether it is selected.
 */
package app.adapter.click

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter

internal class NoneColorItem : BaseItem(com.allelix.foto.collagemaker.R.layout.item_collage_color_none) {

    override fun isHidden(): Boolean = true

    override fun bindViewHolderWithPayloads(
            adapter: ItemAdapter<*>,
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
    ) = holder.itemView.run {
        // ColorsDataLoader puts this item first in the list, and ColorClickListener turns a click
        // on it into a transparent fill.
        isSelected = adapter.isSelected(holder.adapterPosition)
    }
}
