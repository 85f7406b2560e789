/*
 * Handles taps in the sticker layers list. The lock and visibility buttons toggle the row's
 * sticker and refresh that row with a payload, and other taps select the sticker in the editor.
 * Every path returns false.
 */
package app.layers

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.item.StickerLayerItem
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.feature.sticker_layer.StickerLayersFragment

@Suppress("UNCHECKED_CAST")
class StickerLayerItemClickListener(
    private val fragment: StickerLayersFragment,
) : ItemClickListener {

    override fun onItemClick(
        adapter: ItemAdapter<*>,
        itemView: View,
        position: Int,
    ): Boolean {
        val layerItem = fragment.getLayersAdapter().getItem(position) as StickerLayerItem?
        val sticker = layerItem?.sticker ?: return false

        when (itemView.id) {
            R.id.buttonLock -> {
                sticker.locked = !sticker.locked
                fragment.editorViewModel.emitClose()
                // Passing a payload asks RecyclerView for a partial rebind of the row instead of a
                // full one.
                fragment.getLayersAdapter().notifyItemChanged(position, "payLoadUpdateStateSticker")
            }

            R.id.buttonView -> {
                sticker.visible = !sticker.visible
                fragment.editorViewModel.emitClose()
                fragment.getLayersAdapter().notifyItemChanged(position, "payLoadUpdateStateSticker")
            }

            else -> {
                // A layer row never expands, so a tap selects its sticker.
                if (fragment.getLayersAdapter().isExpanded(position)) {
                    fragment.editorViewModel.setProcessing(true)
                } else {
                    // Rows are listed in reverse, so with 4 rows a tap on row 0 selects sticker
                    // index 3.
                    fragment.editorViewModel.indexState.setValueIfNotNull(
                        fragment.getLayersAdapter().itemCount - position - 1)
                }
            }
        }
        return false
    }
}
