/*
 * Drag listener that reacts only to a drag entering, by clearing the sticker selection; start,
 * exit and end are no-ops.
 */
package app.pip.callbacks

import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment
import drag.DragStateListener
import app.sticker.BitmapSticker
import ji.sticker.widget.ZoomStickerView

class StickerEventListener(private val fragment: PipFragment) : DragStateListener {
    override fun onDragStart() {
    }

    /**
     * Any entering bitmap item deselects the stickers, whichever item it is.
     */
    override fun onDragEnter(item: BitmapSticker) {
        (fragment.findCachedViewById(R.id.stickerView) as ZoomStickerView).clearSelection()
    }

    override fun onDragExit(item: BitmapSticker) {
    }

    override fun onDragEnd() {
    }
}
