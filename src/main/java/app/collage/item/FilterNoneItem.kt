/*
 * Is a "no filter" entry with its own layout and nothing to bind. Unlike several items in this
 * package, it has no shared instance.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R

class FilterNoneItem : BaseItem(R.layout.item_filter_none) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
    }
}
