/*
 * A plain row for a bundled font. It binds the preview name to variable 6, the font info to
 * variable 1 and the adapter's selection at its position to variable 2.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.AssetFontInfo
import com.allelix.foto.collagemaker.R

class FontAssetItem(
    val previewName: String,
    val font: AssetFontInfo
) : BaseItem(R.layout.item_font_asset) {
    override fun isHidden(): Boolean = true

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(6, previewName)
            setVariable(1, font)
            setVariable(2, adapter.isSelected(position))
        }
    }
}
