/*
 * An expandable entry for a bundled font. It binds the preview name, font info and selection, and
 * search matching compares against the preview name.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.adapter.item.StringMatcher
import app.model.AssetFontInfo
import com.allelix.foto.collagemaker.R

class ExpandFontAssetItem(
    val previewName: String,
    font: AssetFontInfo
) : ExpandBaseItem<Any>(font, R.layout.item_expand_font_asset), StringMatcher {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(6, previewName)
            setVariable(1, data)
            setVariable(2, adapter.isSelected(position))
        }
    }

    /**
     * This is an exact match that ignores case, so "Sans" matches "sans" but not "San". A null
     * query never matches.
     */
    override fun matches(s: String?): Boolean {
        return previewName.equals(s, true)
    }
}
