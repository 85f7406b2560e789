/*
 * Free-style version of pipPrepareFont. It resolves the font to a path through getOrDownloadFont
 * and wraps it in Result.Success.
 */
package freestyle.textfonts

import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.fonts.FreeStyleTextFontsViewModel
import app.collage.data.FontItem
import data.flow.Result

suspend fun freeStylePrepareFont(viewModel: FreeStyleTextFontsViewModel, font: FontItem): Result<String> {
    val path = viewModel.fontManager.getOrDownloadFont(font)
    return Result.Success(path)
}
