/*
 * A slider callback that sets the selected text sticker's alpha through setAlpha2. Moves not made
 * by the user, and selections that are not a TextSticker, change nothing.
 */
package textcolors

import app.sticker2.TextSticker
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.colors.TextColorsFragment
import util.MathUtil

class OpacityUpdater(private val fragment: TextColorsFragment) : Function2<Int, Boolean, Unit> {
    override fun invoke(value: Int, fromUser: Boolean) {
        // Only user-driven slider moves apply. Progress 0..100 maps onto an alpha of 1..255.
        if (fromUser) {
            (fragment.viewModel.selectedSticker as? TextSticker)?.let { sticker ->
                sticker.setAlpha2(MathUtil.toInt(MathUtil.fromProgress(value, 1f, 255f)))
                // The commit runs once for every applied slider step.
                fragment.viewModel.commitChanges()
            }
        }
    }
}
