/*
 * Creates a sticker from the emitted provider, adds it to the sticker view and selects it. It then
 * mirrors the view's sticker list into viewModel.layouts, where PipDataBinder reads it back.
 */
package app.pip.callbacks

import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment
import ji.sticker.widget.ZoomStickerView
import app.editor.provider.ItemProvider

class StickerAddCollector(private val fragment: PipFragment) : suspend (ItemProvider<*>) -> Unit {

    override suspend fun invoke(event: ItemProvider<*>) {
        val sticker = event.create(fragment.requireContext())
        (fragment.findCachedViewById(R.id.stickerView) as ZoomStickerView)
            .addStickerImmediately(sticker, true, true, true)
        PipFragment.applySelection(fragment, sticker)
        fragment.viewModel.layouts = (fragment.findCachedViewById(R.id.stickerView) as ZoomStickerView)
            .stickers
        // Resetting the provider flow to null clears the request that was just handled.
        fragment.viewModel.providerFlow.value = null
    }
}
