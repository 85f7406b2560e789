/*
 * A plain row for a font loaded from a file. It binds the preview name, file item and selection
 * state to variables 6, 1 and 2.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model.FileItem
import com.allelix.foto.collagemaker.R

class LocalFontItem(
    val previewName: String,
    val font: FileItem
) : BaseItem(R.layout.item_font_local) {
    /**
     * Like the other plain font rows, it returns true for isHidden.
     */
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
