/*
 * Resolves a font to the path returned by getOrDownloadFont and wraps it in Result.Success. Errors
 * are thrown, not returned.
 */
package fenrinix

import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.fonts.PipTextFontsViewModel
import app.collage.data.FontItem
import data.flow.Result

suspend fun pipPrepareFont(viewModel: PipTextFontsViewModel, font: FontItem): Result<String> {
    val path = viewModel.fontManager.getOrDownloadFont(font)
    return Result.Success(path)
}
