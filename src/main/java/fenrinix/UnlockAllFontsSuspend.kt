/*
 * Unlocks every CollageFontRemoteItem in the list in place, then fetches the chosen font through
 * the view model's fontManager and returns the same list paired with that string as a Success.
 */
package fenrinix

import app.adapter.click.BaseItem
import app.adapter.click.CollageFontRemoteItem
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.fonts.PipTextFontsViewModel
import data.flow.Result

class UnlockAllFontsSuspend(private val fonts: List<BaseItem>, private val viewModel: PipTextFontsViewModel, private val font: CollageFontRemoteItem) {

    suspend operator fun invoke(): Result<Pair<List<BaseItem>, String>> {
        fonts.forEach { item ->
            if (item is CollageFontRemoteItem) {
                item.isLocked = false
            }
        }

        // Runs after the unlock loop, so if this call throws, the items stay unlocked and no
        // Result is returned.
        val typeface = viewModel.fontManager.getOrDownloadFont(font.font)
        return Result.Success(fonts to typeface)
    }
}
