package com.allelix.foto.collagemaker.ui.feature.pip.feature.sticker

/**
 * Every handler in loadStickerPacks gets this, so their loading changes are dropped.
 */
object LoadingStateHandler : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        // The loading state is not shown on this screen.
    }
}
