package app.pip.textcolors

import app.sticker2.TextSticker
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.colors.PipTextColorsFragment
import util.MathUtil

/** Progress handler: passes the bar's 0..100, mapped onto 0..20, as the width to applyStrokeDefaults on the selected text sticker. */
class ShadowRadiusChangeHandler(
    private val fragment: PipTextColorsFragment,
) : Function2<Int, Boolean, Unit> {
    override fun invoke(value: Int, fromUser: Boolean) {
        // Changes not made by the user are ignored.
        if (!fromUser) return
        (fragment.pipViewModel.sticker as? TextSticker)?.let {
            // The value drives width; alpha is reset to 0.
            TextSticker.applyStrokeDefaults(it, MathUtil.fromProgress(value, 0f, 20f), 0, 5)
            fragment.pipViewModel.commit()
        }
    }
}
