/*
 * Handles taps on sticker items. A free sticker loads straight into the editor. A locked one
 * publishes unlock and lock data for its category and clears the editor's processing state.
 */
package app.sticker5

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.item.EtStickerItem
import app.editor.callbacks.LockData
import app.model2.Tier

class StickerClickListener(
    val fragment: StickerItemsFragment
) : app.listener2.ItemClickListener {

    override fun onItemClick(adapter: ItemAdapter<*>, v: View, position: Int): Boolean {

        val item = adapter.getItem(position)

        if (item is EtStickerItem) {
            // An item counts as free when its stickers contain Tier.FREE. Taps on items that are
            // not an EtStickerItem do nothing.
            if (item.stickers.contains(Tier.FREE)) {
                fragment.viewModel.loadFromPath(item.imagePath)
            } else {
                val viewModel = fragment.viewModel
                viewModel.unlock.setValueIfNotNull(StickerItemsViewModel.BackUpUnlock(item.categoryId, item))
                fragment.editorViewModel.setLockData(LockData(item.categoryId, item.stickers))
                fragment.editorViewModel.setProcessing(false)
            }
        }
        return false
    }
}
