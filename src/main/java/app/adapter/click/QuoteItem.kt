/*
 * Shows one quote by putting its content into the text view; unlike most rows here, it does not
 * reflect selection.
 */
package app.adapter.click

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.collage.data.Quote

internal class QuoteItem(
        val data: Quote
) : BaseItem(com.allelix.foto.collagemaker.R.layout.item_collage_quote) {


    override fun bindViewHolderWithPayloads(
            adapter: ItemAdapter<*>,
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any>
    ) = holder.itemView.run {
        // Only the text is set, so everything else about the row comes from the layout.
        findViewById<TextView>(com.allelix.foto.collagemaker.R.id.tvText)!!.text = data.content
    }
}
