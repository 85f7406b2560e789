/*
 * Sets the current text sticker's opacity through setOpacity from user slider moves and then
 * redraws; moves the user did not make, or a non-text sticker, return early.
 */
package app.textcolors.ui

import app.sticker2.TextSticker
import util.MathUtil
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.colors.FreeStyleTextColorsFragment
import kotlin.math.roundToInt

class ElementAlphaListenerB(private val fragment: FreeStyleTextColorsFragment) : (Int, Boolean) -> Unit {
    override fun invoke(progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        val active = fragment.freeStyleViewModel.currentSticker as? TextSticker ?: return
        // Progress 0..100 onto 1..255, as the alpha listeners.
        active.setOpacity(MathUtil.fromProgress(progress, 1f, 255f).roundToInt())
        fragment.freeStyleViewModel.redraw()
    }
}
