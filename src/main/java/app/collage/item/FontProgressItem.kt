/*
 * A single shared progress row for the font list. Its bind does nothing, so the layout alone
 * decides what appears, and every list that adds it shares one instance.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R

object FontProgressItem : BaseItem(R.layout.item_font_progress) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

    }
}
