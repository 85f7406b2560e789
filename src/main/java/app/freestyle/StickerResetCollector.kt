/*
 * Clears every sticker from the sticker view when true is emitted.
 */
package app.freestyle

import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleFragment
import ji.sticker.widget.ZoomStickerView
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for sticker reset events.
 * Resets all stickers when triggered.
 */
class StickerResetCollector(
    private val fragment: FreeStyleFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Only true triggers resetAll, so a false emission leaves the stickers unchanged.
        if (value) {
            val stickerView =
                fragment.requireView().findViewById<ZoomStickerView>(R.id.stickerView)
            stickerView.resetAll()
        }
    }
}
