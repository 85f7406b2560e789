/*
 * Shows a gradient colour preset by handing the GradientColor to the custom preview view, and
 * reflects the adapter's selection on the row.
 */
package app.adapter.click

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.collage.data.GradientColor
import com.allelix.foto.collagemaker.ui.widget.GradientColorsPreviewView

internal class GradientColorsItem(
        val data: GradientColor
) : BaseItem(com.allelix.foto.collagemaker.R.layout.item_gradient_color_rect) {

    override fun isHidden(): Boolean = true

    override fun bindViewHolderWithPayloads(
            adapter: ItemAdapter<*>,
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
    ) = holder.itemView.run {
        findViewById<GradientColorsPreviewView>(
                com.allelix.foto.collagemaker.R.id.previewGradientColorView
        )!!.setData(data)
        // Selection is looked up by the holder's adapter position, so it has to run while the
        // holder is attached to this adapter.
        isSelected = adapter.isSelected(holder.adapterPosition)
    }
}
