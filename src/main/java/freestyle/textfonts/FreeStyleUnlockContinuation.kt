/*
 * Unlocks one remote font by clearing isLocked on the item, then returns the font's path.
 */
package freestyle.textfonts

import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.fonts.FreeStyleTextFontsViewModel
import app.adapter.click.CollageFontRemoteItem
import data.flow.Result

suspend fun freeStyleUnlock(
    item: CollageFontRemoteItem,
    viewModel: FreeStyleTextFontsViewModel
): Result<String> {
    // The flag is cleared before the download, so it stays cleared even if getOrDownloadFont
    // throws.
    item.isLocked = false
    val path = viewModel.fontManager.getOrDownloadFont(item.font)
    return Result.Success(path)
}
