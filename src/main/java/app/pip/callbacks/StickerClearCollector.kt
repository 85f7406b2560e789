/*
 * Clears the sticker view's selection when true is emitted; false emissions do nothing at all.
 */
package app.pip.callbacks

import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment
import ji.sticker.widget.ZoomStickerView

class StickerClearCollector(private val fragment: PipFragment) : suspend (Boolean) -> Unit {

    override suspend fun invoke(clearRequested: Boolean) {
        if (clearRequested) {
            (fragment.findCachedViewById(R.id.stickerView) as ZoomStickerView).clearSelection()
        }
    }
}
