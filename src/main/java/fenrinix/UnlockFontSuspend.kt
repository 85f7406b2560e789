/*
 * Marks one font item unlocked, then fetches its string through the view model's fontManager and
 * wraps it in Success; the unlock is kept even if that fetch throws.
 */
package fenrinix

import app.adapter.click.CollageFontRemoteItem
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.fonts.PipTextFontsViewModel
import data.flow.Result

class UnlockFontSuspend(private val font: CollageFontRemoteItem, private val viewModel: PipTextFontsViewModel) {

    suspend operator fun invoke(): Result<String> {
        font.isLocked = false
        val typeface = viewModel.fontManager.getOrDownloadFont(font.font)
        return Result.Success(typeface)
    }
}
