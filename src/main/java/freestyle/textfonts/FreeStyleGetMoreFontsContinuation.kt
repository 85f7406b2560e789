/*
 * Free-style version of pipGetMoreFonts. It wraps the items from getItems() as
 * CollageFontRemoteItem and returns only remote fonts, never asset fonts.
 */
package freestyle.textfonts

import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.fonts.FreeStyleTextFontsViewModel
import app.adapter.click.BaseItem
import app.adapter.click.CollageFontRemoteItem
import data.flow.Result

suspend fun freeStyleGetMoreFonts(viewModel: FreeStyleTextFontsViewModel): Result<List<BaseItem>> {
    val userFonts = viewModel.fontManager.getItems().map { CollageFontRemoteItem(it) }
    return Result.Success(userFonts)
}
