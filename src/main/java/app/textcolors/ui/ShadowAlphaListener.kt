package app.textcolors.ui

import app.sticker2.TextSticker
import util.MathUtil
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.colors.FreeStyleTextColorsFragment
import kotlin.math.roundToInt

class ShadowAlphaListener(private val fragment: FreeStyleTextColorsFragment) : (Int, Boolean) -> Unit {
    override fun invoke(progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        val active = fragment.freeStyleViewModel.currentSticker as? TextSticker ?: return
        // Only alpha2 is passed. The other parameters keep the default values of
        // applyStrokeDefaults. Progress 0..100 maps onto 1..255.
        TextSticker.applyStrokeDefaults(active, 0f, MathUtil.fromProgress(progress, 1f, 255f).roundToInt(), 3)
        fragment.freeStyleViewModel.redraw()
    }
}
