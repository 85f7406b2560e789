/*
 * A single shared entry with a static layout. The bind sets nothing, so its look never changes
 * with position or selection.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R

object VeldeNexPickItem : BaseItem(layoutId = R.layout.item_fit_border_pick) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
    }

}
