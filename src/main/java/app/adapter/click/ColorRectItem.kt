/*
 * Draws a single solid colour swatch. Each bind paints the card with the colour value, toggles a
 * border view that only white swatches get, and reflects the adapter's selection on the row.
 * ColorsDataLoader creates one of these for each loaded colour.
 */
package app.adapter.click

import android.graphics.Color
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.collage.data.ColorData
import app.util.StreamUtil

internal class ColorRectItem(
        val data: ColorData
) : BaseItem(com.allelix.foto.collagemaker.R.layout.item_color_rect) {

    override fun isHidden(): Boolean = true

    override fun bindViewHolderWithPayloads(
            adapter: ItemAdapter<*>,
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
    ) = holder.itemView.run {
        findViewById<CardView>(
                com.allelix.foto.collagemaker.R.id.card
        )!!.setCardBackgroundColor(data.value)

        // An exact int comparison: opaque white gets the border, but a translucent white such as
        // 0x80FFFFFF fails the test and shows no border.
        if (data.value == Color.WHITE) {
            StreamUtil
                    .show(findViewById<View>(com.allelix.foto.collagemaker.R.id.viewBorder)!!)
        } else {
            StreamUtil
                    .hide(findViewById<View>(com.allelix.foto.collagemaker.R.id.viewBorder)!!)
        }

        // Reads the holder's current adapter position rather than the position argument.
        isSelected = adapter.isSelected(holder.adapterPosition)
    }
}
