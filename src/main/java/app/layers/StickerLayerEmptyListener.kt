/*
 * Long-click listener for sticker layers that ignores every long click.
 */
package app.layers

import app.adapter.flex.ItemAdapter
import app.listener2.ItemLongClickListener

class StickerLayerEmptyListener : ItemLongClickListener {

    override fun onItemLongClick(
        adapter: ItemAdapter<*>,
        position: Int,
    ) {
    }
}
