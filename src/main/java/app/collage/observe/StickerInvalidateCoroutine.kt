/*
 * Asks the fragment's ZoomStickerView to redraw by invalidating it; the stickers themselves are
 * not changed here.
 */
package app.collage.observe

import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment
import ji.sticker.widget.ZoomStickerView

fun invalidateSticker(fragment: CollageFragment) {
    fragment.requireView().findViewById<ZoomStickerView>(R.id.stickerView)
        .invalidate()
}
