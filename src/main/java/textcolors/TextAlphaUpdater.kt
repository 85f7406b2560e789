package textcolors

import app.sticker2.TextSticker
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.colors.TextColorsFragment
import util.MathUtil

class TextAlphaUpdater(private val fragment: TextColorsFragment) : Function2<Int, Boolean, Unit> {
    override fun invoke(value: Int, fromUser: Boolean) {
        // Only user moves apply. Progress 0..100 maps onto an opacity of 1..255, so the text never
        // reaches fully transparent.
        if (fromUser) {
            (fragment.viewModel.selectedSticker as? TextSticker)?.let { sticker ->
                sticker.setOpacity(MathUtil.toInt(MathUtil.fromProgress(value, 1f, 255f)))
                fragment.viewModel.commitChanges()
            }
        }
    }
}
