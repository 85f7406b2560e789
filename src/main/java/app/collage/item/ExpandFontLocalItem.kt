/*
 * An expandable entry for a font loaded from a file. It binds the preview name, file item and
 * selection, and search matching compares against the preview name.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.adapter.item.StringMatcher
import app.model.FileItem
import com.allelix.foto.collagemaker.R

class ExpandFontLocalItem(
    val previewName: String,
    font: FileItem
) : ExpandBaseItem<Any>(font, R.layout.item_expand_font_local), StringMatcher {
    /**
     * This is an exact match that ignores case, so "Serif" matches "SERIF" but not "Ser". A null
     * query never matches.
     */
    override fun matches(s: String?): Boolean {
        return previewName.equals(s, true)
    }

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
}
