package pip

import com.allelix.foto.collagemaker.ui.feature.pip.feature.sticker.PipStickerFeatureFragment

/**
 * Retry of the state view: loads the sticker packs again.
 */
class StickerRefreshListener(
    private val fragment: PipStickerFeatureFragment
) : () -> Unit {

    override fun invoke() {
        fragment.loadStickerPacks()
    }
}
