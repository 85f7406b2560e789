/*
 * Builds the color items for one tab: each repository color becomes a ColorRectItem, and border,
 * shadow and background also get a NoneColorItem at index 0, while text and other tabs get none.
 */
package app.textcolors.ui

import app.adapter.click.BaseItem
import app.adapter.click.ColorRectItem
import app.adapter.click.NoneColorItem
import app.collage.data.TextTab
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.colors.FreeStyleTextColorsViewModel
import data.flow.Result

suspend fun colorsCoroutine(viewModel: FreeStyleTextColorsViewModel, type: TextTab): Result<List<BaseItem>> {
    val result = ArrayList<BaseItem>().apply {
        addAll(viewModel.colorRepository.loadColors().map { ColorRectItem(it) })
        if (type == TextTab.BORDER || type == TextTab.SHADOW || type == TextTab.BACKGROUND) {
            add(0, NoneColorItem())
        }
    }
    return Result.Success(result)
}
