/*
 * Loads colors from the view model's repository and wraps each one as a ColorRectItem, always
 * returning a Success. Every tab except TEXT gets a NoneColorItem at the front.
 */
package textcolors

import app.adapter.click.BaseItem
import app.adapter.click.ColorRectItem
import app.adapter.click.NoneColorItem
import app.collage.data.TextTab
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.colors.TextColorsViewModel
import data.flow.Result

class ColorsLoadCoroutine(
    private val model: TextColorsViewModel,
    private val category: TextTab
) {
    suspend operator fun invoke(): Result<List<BaseItem>> {
        val items = ArrayList<BaseItem>()
        items.addAll(model.colorRepository.loadColors().map { ColorRectItem(it) })
        // Every tab except the text itself offers a "no color" entry first
        when (category) {
            TextTab.TEXT -> {}
            TextTab.BACKGROUND,
            TextTab.BORDER,
            TextTab.SHADOW ->{
                // Inserting at 0 shifts every color by one. With 5 colors, the background list has
                // 6 items and color i sits at position i+1.
                items.add(0, NoneColorItem())
            }
        }
        return Result.Success(items)
    }
}
