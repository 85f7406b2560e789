package app.pip.textcolors

import app.sticker2.TextSticker
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.colors.PipTextColorsFragment
import util.MathUtil

/** Progress handler: passes a value in 0..20 as the width to applyStrokeDefaults on the selected text sticker. */
class ShadowRadiusChangeHandler(
    private val fragment: PipTextColorsFragment,
) : Function2<Int, Boolean, Unit> {
    override fun invoke(value: Int, fromUser: Boolean) {
        // Changes not made by the user are ignored.
        if (!fromUser) return
        (fragment.pipViewModel.sticker as? TextSticker)?.let {
            // The value drives width, clamped to 0..20 (25 becomes 20); alpha is reset to 0.
            TextSticker.applyStrokeDefaults(it, MathUtil.clamp(value, 0f, 20f), 0, 5)
            fragment.pipViewModel.commit()
        }
    }
}
