package app.freestyle

import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleFragment
import ji.sticker.widget.ZoomStickerView
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for sticker view invalidate events.
 * Invalidates the sticker view to trigger redraw.
 */
class StickerViewInvalidator(
    private val fragment: FreeStyleFragment
) : FlowCollector<Boolean> {

    /**
     * The Boolean is ignored; any emission, true or false, redraws the sticker view.
     */
    override suspend fun emit(value: Boolean) {

        val stickerView = fragment.requireView().findViewById<ZoomStickerView>(R.id.stickerView)
        stickerView.invalidate()
    }
}
