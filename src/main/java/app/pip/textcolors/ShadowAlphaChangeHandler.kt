package app.pip.textcolors

import app.sticker2.TextSticker
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.colors.PipTextColorsFragment
import util.MathUtil
import kotlin.math.roundToInt

/** Progress handler: passes the bar's 0..100, mapped onto 1..255, as the alpha to applyStrokeDefaults on the selected text sticker. */
class ShadowAlphaChangeHandler(
    private val fragment: PipTextColorsFragment,
) : Function2<Int, Boolean, Unit> {
    override fun invoke(value: Int, fromUser: Boolean) {
        // Changes not made by the user are ignored.
        if (!fromUser) return
        (fragment.pipViewModel.sticker as? TextSticker)?.let {
            // Width is pinned to 0 and radius to 3 on every change; only alpha follows the value.
            TextSticker.applyStrokeDefaults(it, 0f, MathUtil.fromProgress(value, 1f, 255f).roundToInt(), 3)
            fragment.pipViewModel.commit()
        }
    }
}
