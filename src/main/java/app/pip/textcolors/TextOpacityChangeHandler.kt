package app.pip.textcolors

import app.sticker2.TextSticker
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.colors.PipTextColorsFragment
import util.MathUtil
import kotlin.math.roundToInt

/** Progress handler: sets the selected text sticker's opacity from the bar's 0..100 mapped onto 1..255. */
class TextOpacityChangeHandler(
    private val fragment: PipTextColorsFragment,
) : Function2<Int, Boolean, Unit> {
    override fun invoke(value: Int, fromUser: Boolean) {
        // Changes not made by the user are ignored.
        if (!fromUser) return
        (fragment.pipViewModel.sticker as? TextSticker)?.let {
            it.setOpacity(MathUtil.fromProgress(value, 1f, 255f).roundToInt())
            fragment.pipViewModel.commit()
        }
    }
}
