/*
 * A shadow-opacity slider callback. On user moves, it passes a zero width, the mapped alpha and
 * the constant 3 to TextSticker.applyStrokeDefaults for the selected text sticker. Selections that
 * are not a TextSticker are ignored.
 */
package textcolors

import app.sticker2.TextSticker
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.colors.TextColorsFragment
import util.MathUtil

class ShadowAlphaUpdater(private val fragment: TextColorsFragment) : Function2<Int, Boolean, Unit> {
    override fun invoke(value: Int, fromUser: Boolean) {
        // Only user moves apply. Progress 0..100 is sent as a strokeAlpha of 1..255.
        if (fromUser) {
            (fragment.viewModel.selectedSticker as? TextSticker)?.let { sticker ->
                TextSticker.applyStrokeDefaults(sticker, 0f, MathUtil.toInt(MathUtil.fromProgress(value, 1f, 255f)), 3)
                // Commits after each applied step so the view model holds the new stroke values.
                fragment.viewModel.commitChanges()
            }
        }
    }
}
