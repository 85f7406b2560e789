/*
 * Is a static entry on the item_fit_border_pick layout with nothing to bind, used as one shared
 * instance. VeldeNexPickItem2 uses the same layout.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R

class VeldeNexDefaultItem : BaseItem(R.layout.item_fit_border_pick) {
    companion object {
        @JvmField val instance = VeldeNexDefaultItem()
    }

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
    }
}
