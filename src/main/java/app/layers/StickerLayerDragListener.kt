/*
 * Mirrors drag reordering in the layers list onto the sticker view's sticker order and redraws the
 * view. The list shows stickers in reverse order, so positions are flipped before swapping.
 */
package app.layers

import androidx.recyclerview.widget.RecyclerView
import app.adapter.flex.ItemAdapter
import app.listener2.ItemDragListener
import logging.Logger
import com.albevio.piceditor.photoeffect.ui.editor.feature.sticker_layer.StickerLayersFragment
import java.util.Collections

class StickerLayerDragListener(
    private val fragment: StickerLayersFragment,
) : ItemDragListener {
    override fun onItemDragStart(itemAdapter: ItemAdapter<*>) {

    }

    override fun onItemDragMove(
        itemAdapter: ItemAdapter<*>, fromPosition: Int, toPosition: Int
    ) {
        // Flip list position to sticker index: with 5 rows, moving row 0 to row 1 swaps stickers 4
        // and 3.
        val a = fragment.getLayersAdapter().itemCount - fromPosition - 1
        val b = fragment.getLayersAdapter().itemCount - toPosition - 1

        fragment.getStickerView().let {
            if (it.stickers.size >= a && it.stickers.size >= b) {
                Collections.swap(it.stickers, a, b)
                it.invalidate()
            }
        }
    }

    override fun onChildClick(
        itemAdapter: ItemAdapter<*>, holder: RecyclerView.ViewHolder, position: Int
    ) {
        Logger.log("onChangeState---> $position == ${holder?.adapterPosition}")
    }

}
