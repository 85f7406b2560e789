/*
 * Wraps a Data triple of tiers, preview file and TextType. The bind passes the tiers into variable
 * 9, the preview path into 1 and the selected state into 2. The TextType in data is held on the
 * item but not bound here.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.font.model.TextType
import app.model2.Tier
import com.allelix.foto.collagemaker.R

class ExpandTextTemplateItem(item: Data) : ValueItem<ExpandTextTemplateItem.Data>(
    item,
    layoutId = R.layout.item_expand_text_template
) {
    data class Data(val unLockType: List<Tier>, val previewImageFile: String, val data: TextType)

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(9, item.unLockType)
            setVariable(1, item.previewImageFile)
            setVariable(2, adapter.isSelected(position))
        }
    }
}
