/*
 * Unlocks every remote font in the list, then resolves the chosen font's path and returns the same
 * list paired with that path.
 */
package freestyle.textfonts

import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.fonts.FreeStyleTextFontsViewModel
import app.adapter.click.BaseItem
import app.adapter.click.CollageFontRemoteItem
import data.flow.Result

suspend fun freeStyleUnlockAll(
    fonts: List<BaseItem>,
    viewModel: FreeStyleTextFontsViewModel,
    item: CollageFontRemoteItem
): Result<Pair<List<BaseItem>, String>> {
    // Changes the items in place, so anyone else holding them sees the unlock. Items that are not
    // remote fonts are skipped.
    fonts.forEach {
        if (it is CollageFontRemoteItem) {
            it.isLocked = false
        }
    }
    val path = viewModel.fontManager.getOrDownloadFont(item.font)
    return Result.Success(fonts to path)
}
