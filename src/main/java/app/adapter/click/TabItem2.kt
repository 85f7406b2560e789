/*
 * A text tab for a TextTab: binding writes the tab's title into tvTitle and copies the adapter's
 * selection for this position onto the tab view.
 */
package app.adapter.click

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.collage.data.TextTab
import com.allelix.foto.collagemaker.R

class TabItem2(val tab: TextTab) : BaseItem(R.layout.item_recyclerview_tab) {
    override fun isHidden(): Boolean = true

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
        holder.itemView.apply {
            findViewById<TextView>(R.id.tvTitle)!!.setText(tab.title)
            // Refreshed only on bind, so the adapter must rebind a tab for a selection change to
            // show.
            isSelected = adapter.isSelected(position)
        }
    }
}
