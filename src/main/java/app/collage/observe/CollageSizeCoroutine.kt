/*
 * Applies a new collage size to both the CollageView and the sticker layer, so the two views get
 * the same width and height.
 */
package app.collage.observe

import android.util.Size
import com.telvivo.view.CollageView
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment
import util.MathUtil
import ji.sticker.widget.ZoomStickerView

fun collageSizeChanged(fragment: CollageFragment, size: Size?) {
    // A null size means no size is known yet, so neither view is changed.
    if (size == null) return
    fragment.run {
        requireView().findViewById<CollageView>(R.id.collageView).setCollageSize(size)
        val stickerView = requireView().findViewById<ZoomStickerView>(R.id.stickerView)
        MathUtil.setStickerSize(stickerView, size.width, size.height)
    }
}
