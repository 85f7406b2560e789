/*
 * Shares the item_fit_border_pick layout with VeldeNexDefaultItem, binds nothing and is used as
 * one shared instance.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R

class VeldeNexPickItem2 : BaseItem(R.layout.item_fit_border_pick) {
    companion object {
        @JvmField val instance = VeldeNexPickItem2()
    }

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
    }
}
