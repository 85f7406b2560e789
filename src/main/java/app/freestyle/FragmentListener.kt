/*
 * Forwards sticker drag events to the fragment. Entering a sticker navigates to that sticker's
 * feature, and ending a drag navigates with null. Drag start and drag exit are ignored.
 */
package app.freestyle

import app.sticker.BitmapSticker
import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleFragment
import drag.DragStateListener

/**
 * Listener for drag events on stickers.
 */
class FragmentListener(private val fragment: FreeStyleFragment) : DragStateListener {

    override fun onDragStart() {
    }

    override fun onDragEnter(sticker: BitmapSticker) {
        fragment.navigateToFeature(sticker)
    }

    override fun onDragExit(sticker: BitmapSticker) {
    }

    override fun onDragEnd() {
        fragment.navigateToFeature(null)
    }
}
