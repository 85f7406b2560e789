/*
 * A shadow-blur slider callback. On user moves, it passes the mapped width, an alpha of 0 and the
 * constant 5 to TextSticker.applyStrokeDefaults. Moves not made by the user, and selections that
 * are not a TextSticker, change nothing.
 */
package textcolors

import app.sticker2.TextSticker
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.colors.TextColorsFragment
import util.MathUtil

class ShadowBlurUpdater(private val fragment: TextColorsFragment) : Function2<Int, Boolean, Unit> {
    override fun invoke(value: Int, fromUser: Boolean) {
        // Only user moves apply. Progress 0..100 onto a strokeWidth of 0..20, with no integer
        // conversion.
        if (fromUser) {
            (fragment.viewModel.selectedSticker as? TextSticker)?.let { sticker ->
                TextSticker.applyStrokeDefaults(sticker, MathUtil.fromProgress(value, 0f, 20f), 0, 5)
                // Commits after each applied step, once per user move.
                fragment.viewModel.commitChanges()
            }
        }
    }
}
