/*
 * A single shared entry with a static layout. The bind sets nothing, so every position looks the
 * same and selection is never shown.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R

object ColorPaletteCreateItem :
    BaseItem(layoutId = R.layout.item_color_palette_create) {

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {

    }
}
