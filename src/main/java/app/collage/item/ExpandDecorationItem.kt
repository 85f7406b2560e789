/*
 * An expandable decoration entry. It wraps a decoration and its unlock tiers in DecorationData,
 * then binds both into the expand-decoration layout.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.DecorationItem
import app.model2.Tier
import com.allelix.foto.collagemaker.R

class ExpandDecorationItem(
    data: DecorationData
) : ExpandBaseItem<ExpandDecorationItem.DecorationData>(data, R.layout.item_expand_decoration) {
    /**
     * Pairs the decoration with its tiers so the expand base item can carry them as one data
     * value.
     */
    data class DecorationData(
        val unLockType: List<Tier>,
        val data: DecorationItem
    )

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(1, data.data)
            // Unlike the color and font expand items, no selection flag is bound here.
            setVariable(9, data.unLockType)
        }
    }
}
