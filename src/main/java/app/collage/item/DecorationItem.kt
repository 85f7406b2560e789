/*
 * Is the row for one decoration. On every bind it gives the decoration model to variable 1 and the
 * item's tier list to variable 9; the tier list is a var, so the new list shows once the row is
 * bound again.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.DecorationItem as Decoration
import app.model2.Tier
import com.allelix.foto.collagemaker.R

class DecorationItem(
    var items: List<Tier>,
    val data: Decoration
) : BaseItem(R.layout.item_decoration) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(1, data)
            setVariable(9, items)
        }
    }


}
