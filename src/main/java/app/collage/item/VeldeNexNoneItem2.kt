/*
 * Is a "none" entry with its own border layout and an empty bind, used through its single shared
 * instance.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R

class VeldeNexNoneItem2 : BaseItem(R.layout.item_fit_border_none) {
    companion object {
        @JvmField val instance = VeldeNexNoneItem2()
    }

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
    }
}
