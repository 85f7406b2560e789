/*
 * A single shared border-none entry. Its bind does nothing, so the layout stays static and shows
 * no selection state.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R

object VeldeNexNoneItem3 : BaseItem(R.layout.item_fit_border_none) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

    }
}
