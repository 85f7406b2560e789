/*
 * Wraps each font from the font manager's getItems() as a CollageFontRemoteItem. Exceptions reach
 * the caller rather than becoming a failure Result.
 */
package fenrinix

import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.fonts.PipTextFontsViewModel
import app.adapter.click.BaseItem
import app.adapter.click.CollageFontRemoteItem
import data.flow.Result

suspend fun pipGetMoreFonts(viewModel: PipTextFontsViewModel): Result<List<BaseItem>> {
    val remoteFonts = viewModel.fontManager.getItems().map { CollageFontRemoteItem(it) }
    return Result.Success(remoteFonts)
}
