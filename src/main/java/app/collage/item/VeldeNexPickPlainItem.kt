package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R

class VeldeNexPickPlainItem : BaseItem(R.layout.item_fit_border_pick) {
    companion object {
        /**
         * Shares the pick layout with VeldeNexPickItem2 and VeldeNexDefaultItem. It is one
         * shared instance.
         */
        @JvmField val instance = VeldeNexPickPlainItem()
    }

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
    }
}
