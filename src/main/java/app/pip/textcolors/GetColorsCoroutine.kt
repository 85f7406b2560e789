/*
 * Builds the color list for a text tab, wrapping each repository color as a ColorRectItem. For
 * border, shadow and background a NoneColorItem goes first, which shifts every color's index by
 * one.
 */
package app.pip.textcolors

import app.adapter.click.BaseItem
import app.adapter.click.ColorRectItem
import app.adapter.click.NoneColorItem
import app.collage.data.TextTab
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.colors.PipTextColorsViewModel
import data.flow.Result

suspend fun PipTextColorsViewModel.getColorsCoroutine(colorType: TextTab): Result<List<BaseItem>> {
    val colors = mutableListOf<BaseItem>()
    colors.addAll(colorRepository.loadColors().map { ColorRectItem(it) })
    when (colorType) {
        TextTab.BORDER, TextTab.SHADOW, TextTab.BACKGROUND -> colors.add(0, NoneColorItem())
        else -> {}
    }
    return Result.Success(colors)
}
