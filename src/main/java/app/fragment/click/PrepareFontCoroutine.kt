/*
 * Wraps the font manager's get-or-download of one font item in a loading-state flow that succeeds
 * with its result.
 */
package app.fragment.click

import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.fonts.TextFontsViewModel
import app.collage.data.FontItem
import data.flow.Result
import data.flow.createLoadingStateFlow

fun prepareFont(model: TextFontsViewModel, it: FontItem) = model.createLoadingStateFlow {
    Result.Success(model.fontManager.getOrDownloadFont(it))
}
