/*
 * An expandable entry for a downloadable font. It binds the font item, selection and tier list,
 * and search matching compares against the font's name.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.adapter.item.StringMatcher
import app.model.FontResponse
import app.model2.Tier
import com.allelix.foto.collagemaker.R

class ExpandFontRemoteItem(
    data: FontResponse.FontItem,
    val fonts: List<Tier>
) : ExpandBaseItem<Any>(data, R.layout.item_expand_font_remote), StringMatcher {
    override fun matches(s: String?): Boolean {
        // The base types data as Any, so it is cast back to the FontItem given to the constructor.
        // The comparison ignores case and is false for null.
        return (data as FontResponse.FontItem).name.equals(s, true)
    }

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(1, data)
            setVariable(2, adapter.isSelected(position))
            // As in the decoration item, variable 9 carries the tier list.
            setVariable(9, fonts)
        }
    }
}
