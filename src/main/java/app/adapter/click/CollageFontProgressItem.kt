/*
 * A row that inflates item_collage_font_progress and binds nothing, so its look comes from the
 * layout alone.
 */
package app.adapter.click

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R

class CollageFontProgressItem : BaseItem(R.layout.item_collage_font_progress) {
    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<*>
    ) {
    }
}
