/*
 * Each emission invalidates the sticker view whatever its Boolean value, so the flow serves purely
 * as a redraw trigger.
 */
package app.pip.callbacks

import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment
import ji.sticker.widget.ZoomStickerView

/**
 * Forces the sticker view to redraw.
 */
class StickerRedrawCollector(private val fragment: PipFragment) : suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean) {
        (fragment.findCachedViewById(R.id.stickerView) as ZoomStickerView).invalidate()
    }
}
