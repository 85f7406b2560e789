package app.layers

import app.editor.effects.Background
import app.model2.Backdrop
import core.AppContextHolder
import decoder.BitmapDecoder

/**
 * Turns a chosen backdrop into the editor's background: an image backdrop is decoded from its
 * path (a file that cannot be decoded throws), a colour backdrop becomes a colour background.
 */
class BackdropLoader(private val backdrop: Backdrop) {

    fun load(): Background = when (backdrop) {
        is Backdrop.Image -> Background.ImageBackground(backdrop.path).apply {
            bitmap = BitmapDecoder.decodeBitmap(AppContextHolder.context, backdrop.path)
                ?: throw IllegalStateException("Cannot decode ${backdrop.path}")
            // No effect yet: the shown image is the decoded one.
            cachedBitmap = bitmap
        }
        is Backdrop.Color -> Background.ColorBackground(backdrop.color)
        // The default backdrop is plain white.
        Backdrop.DefaultBackdrop -> Background.ColorBackground(-1)
    }
}
