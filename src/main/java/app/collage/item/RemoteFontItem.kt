/*
 * A row for a downloadable font. It binds separate fields of the font item rather than the whole
 * object, plus a tier list that is a var and can be reassigned after creation.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.FontResponse
import app.model2.Tier
import com.allelix.foto.collagemaker.R

class RemoteFontItem(
    val data: FontResponse.FontItem,
    var fonts: List<Tier>
) : BaseItem(R.layout.item_font_remote) {
    override fun isHidden(): Boolean = true

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            // The binding shows the preview image (variable 1) and the name (variable 4).
            setVariable(1, data.preview)
            setVariable(4, data.name)
            // Selection is taken from the adapter at this position on every bind.
            setVariable(2, adapter.isSelected(position))
            // Variable 9 gets the current fonts list; a reassigned list appears only after the row
            // is rebound.
            setVariable(9, fonts)
        }
    }
}
