/*
 * Is a color-pick entry with a static layout. Bind does nothing, and a single shared instance lets
 * every list reuse one object.
 */
package app.collage.item

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import com.allelix.foto.collagemaker.R

class ColorPickItem : BaseItem(R.layout.item_color_pick) {
    companion object{
        @JvmField val instance = ColorPickItem()
    }

    override fun bindViewHolderWithPayloads(
        adapter: ItemAdapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

    }
}
