/*
 * Turns each emitted sticker factory into a sticker, adds it to the sticker view and makes it the
 * fragment's template.
 */
package app.collage.observe

import app.sticker.StickerFactory
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment
import ji.sticker.widget.ZoomStickerView

class StickerCollector(
    private val fragment: CollageFragment
) : suspend (StickerFactory?) -> Unit {
    override suspend fun invoke(sticker: StickerFactory?) {
        // A null factory is skipped, so nothing is added.
        val factory = sticker ?: return
        val stickerObj = factory.create(fragment.requireContext())
        fragment.requireView().findViewById<ZoomStickerView>(R.id.stickerView).also {
            it.addSticker(
                stickerObj,
                true,
                true,
                true
            )
            fragment.updateTemplate(stickerObj)
            with(fragment.getCollageViewModel()) {
                // The view model keeps the sticker view's current list, which CollageDataBinder
                // restores through setStickers. Clearing pendingSticker consumes the request.
                layouts = it.stickers
                pendingSticker.value = null
            }
        }
    }
}
