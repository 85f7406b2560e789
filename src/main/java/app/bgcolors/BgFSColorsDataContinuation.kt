/*
 * Builds the background colour list by wrapping each colour the view model's repository loads in a
 * ColorRectItem. It returns Success whenever loadColors returns normally.
 */
package app.bgcolors

import app.adapter.click.BaseItem
import app.adapter.click.ColorRectItem
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.colors.BgFSColorsViewModel
import data.flow.Result

internal suspend fun BgFSColorsViewModel.loadColorItems(): Result<List<BaseItem>> {
    val list = ArrayList<BaseItem>()
    list.addAll(colorRepository.loadColors().map(::ColorRectItem))
    return Result.Success(list)
}
