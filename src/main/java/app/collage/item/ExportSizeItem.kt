package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.model2.ResolutionPreset
import com.allelix.foto.collagemaker.R

class ExportSizeItem(
    val exportSize: ResolutionPreset
) : BaseItem(R.layout.item_export_size) {
    /**
     * Always true for this item type, whatever the export size.
     */
    override fun isHidden(): Boolean = true

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        (holder as BindingViewHolder).binding.apply {
            setVariable(1, exportSize)
            // Read from the adapter at bind time, so it reflects the adapter's selection at this
            // position.
            setVariable(2, adapter.isSelected(position))
        }
    }
}
