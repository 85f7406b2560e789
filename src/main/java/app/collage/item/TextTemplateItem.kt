/*
 * Shows a text template as an expandable row bound from text and the selected state. style and
 * elements are kept on the item but are not bound here.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.font.model.TextType
import app.model2.Tier
import com.allelix.foto.collagemaker.R

class TextTemplateItem(val text: String, val style: TextType, val elements: List<Tier>) :
    BaseItem(layoutId = R.layout.item_text_template) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            // text is the template's preview image file, shown in the image (variable 1).
            setVariable(1, text)
            setVariable(2, adapter.isSelected(position))
        }
    }

    override fun isExpandable() = true
}
