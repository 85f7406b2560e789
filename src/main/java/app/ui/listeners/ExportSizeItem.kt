/*
 * Shows one ResolutionPreset as a row of the export size list, with its label and the adapter's
 * selection state on the row view.
 */
package app.ui.listeners

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.adapter.click.BaseItem
import app.model2.ResolutionPreset
import com.allelix.foto.collagemaker.R

class ExportSizeItem(val exportSize: ResolutionPreset) : BaseItem(R.layout.item_export_size_app) {

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        val itemView = holder.itemView
        // Selection is read from the adapter by position at each bind, so a row shows a change
        // only once it is bound again.
        itemView.isSelected = adapter.isSelected(position)
        itemView.findViewById<TextView>(R.id.tvPreviewSize).text = exportSize.label
    }

    override fun isHidden(): Boolean {
        return true
    }
}
