/*
 * A callable object that reloads the given fragment's sticker packs each time it is invoked.
 */
package app.fragment.hilt

import com.allelix.foto.collagemaker.ui.feature.collage.feature.sticker.StickerFeatureFragment

class StickerRefreshAction(
    private val fragment: StickerFeatureFragment,
) : () -> Unit {
    override fun invoke() {
        val state = StickerFeatureFragment.INITIAL_STATE
        fragment.loadStickerPacks()
    }
}
