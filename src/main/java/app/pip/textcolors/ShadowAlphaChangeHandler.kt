package app.pip.textcolors

import androidx.activity.q
import app.sticker2.TextSticker
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.colors.PipTextColorsFragment
import util.MathUtil

/** Progress handler: passes a value in 1..255 as the alpha to applyStrokeDefaults on the selected text sticker. */
class ShadowAlphaChangeHandler(
    private val fragment: PipTextColorsFragment,
) : Function2<Int, Boolean, Unit> {
    override fun invoke(value: Int, fromUser: Boolean) {
        // Changes not made by the user are ignored.
        if (!fromUser) return
        (fragment.getSharedViewModel().selectedItem as? TextSticker)?.let {
            // Width is pinned to 0 and radius to 3 on every change; only alpha follows the value.
            it.applyStrokeDefaults(width = 0f, alpha = q.x(MathUtil.clamp(value, 1f, 255f)), radius = 3)
            fragment.getSharedViewModel().refresh()
        }
    }
}
