package app.textcolors.ui

import app.sticker2.TextSticker
import util.MathUtil
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.colors.FreeStyleTextColorsFragment
import kotlin.math.roundToInt

class ElementAlphaListenerB(private val fragment: FreeStyleTextColorsFragment) : (Int, Boolean) -> Unit {
    override fun invoke(progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        val active = fragment.freeStyleViewModel.currentSticker as? TextSticker ?: return
        // Uses the same 1..255 clamp as the alpha listeners. A progress of 128 passes through
        // unchanged.
        active.setOpacity(MathUtil.clamp(progress, 1f, 255f).roundToInt())
        fragment.freeStyleViewModel.redraw()
    }
}
