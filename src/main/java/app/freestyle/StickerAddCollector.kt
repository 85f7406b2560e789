/*
 * For each emitted factory, builds a sticker with the fragment's context, adds it to the sticker
 * view and marks it selected. It then stores the view's sticker list, which now includes the new
 * sticker, in the view model.
 */
package app.freestyle

import app.sticker.StickerFactory
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleFragment
import ji.sticker.widget.ZoomStickerView
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for sticker add events.
 * Adds the sticker to the sticker view and updates selection state.
 */
class StickerAddCollector(
    private val fragment: FreeStyleFragment
) : FlowCollector<StickerFactory> {

    override suspend fun emit(value: StickerFactory) {

        val sticker = value.create(fragment.requireContext())
        val stickerView = fragment.requireView().findViewById<ZoomStickerView>(R.id.stickerView)

        stickerView.addSticker(sticker)
        fragment.onImageSelected(sticker)
        // This runs after addSticker, so imageList reflects the sticker that was just added.
        fragment.viewModel.imageList = fragment.requireView().findViewById<ZoomStickerView>(R.id.stickerView).stickers
    }
}
