/*
 * Is a group header row. Only header, as variable 5, and name, as variable 4, reach the binding;
 * id and the changeable tier list stay on the item and are never bound.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model2.Tier
import com.allelix.foto.collagemaker.R

class GroupLayerItem(
    val id: String,
    val name: String,
    val header: String,
    var items: List<Tier>
) : BaseItem(R.layout.item_group_layer) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(5, header)
            setVariable(4, name)
        }
    }
}
