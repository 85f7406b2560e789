/*
 * Passes user slider moves on a text sticker into TextSticker.applyStrokeDefaults as a 0..20
 * float, with 0 and 5 as the fixed remaining arguments, then redraws.
 */
package app.textcolors.ui

import app.sticker2.TextSticker
import util.MathUtil
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.colors.FreeStyleTextColorsFragment

class ShadowBlurListener(private val fragment: FreeStyleTextColorsFragment) : (Int, Boolean) -> Unit {
    override fun invoke(progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        val active = fragment.freeStyleViewModel.currentSticker as? TextSticker ?: return
        // Progress 0..100 onto a blur of 0..20, a float with no rounding.
        TextSticker.applyStrokeDefaults(active, MathUtil.fromProgress(progress, 0f, 20f), 0, 5)
        fragment.freeStyleViewModel.redraw()
    }
}
