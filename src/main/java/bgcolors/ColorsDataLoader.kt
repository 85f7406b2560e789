/*
 * Builds the item list for the background colour picker from the view model's repository.
 */
package bgcolors

import app.adapter.click.BaseItem
import app.adapter.click.ColorRectItem
import app.adapter.click.NoneColorItem
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.colors.BgPIPColorsViewModel
import data.flow.Result

internal class ColorsDataLoader(
        private val model: BgPIPColorsViewModel
) {
    suspend fun load(): Result<List<BaseItem>> {
        val data = arrayListOf<BaseItem>()

        // The "none" entry always sits at index 0, so with colours [red, blue] the list is [None,
        // red, blue] and colour i lands at position i + 1.
        data.add(NoneColorItem())

        val colors = model.repository.loadColors()

        data.addAll(colors.map {
            ColorRectItem(it)
        })

        // Always reports success; an exception from loadColors propagates out of load instead.
        return Result.Success(data)
    }
}
