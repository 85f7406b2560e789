/*
 * Builds the Pip font list with asset fonts first and the font manager's remote fonts after them,
 * and always returns Result.Success.
 */
package fenrinix

import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.fonts.PipTextFontsViewModel
import app.adapter.click.BaseItem
import app.adapter.click.CollageFontRemoteItem
import app.adapter.click.FontAssetItem
import data.flow.Result

suspend fun pipGetFonts(viewModel: PipTextFontsViewModel): Result<List<BaseItem>> {
    val result = ArrayList<BaseItem>()
    result.addAll(viewModel.fontRepository.getAssetsListFont().map { FontAssetItem(it) })
    // Reads the items property here, whereas pipGetMoreFonts calls getItems().
    result.addAll(viewModel.fontManager.items.map { CollageFontRemoteItem(it) })
    return Result.Success(result)
}
