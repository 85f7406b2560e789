/*
 * Handles a colour picked in the expand-items dialog by selecting its value in the view model and
 * then scrolling the fragment's list to it.
 */
package app.dorverel

import app.model.ColorData
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.colors.ElriTecColorsFragment
import app.collage.sizepicker.ExpandItemsDialog

internal class ColorSelectionCallback(private val fragment: ElriTecColorsFragment) :
    ExpandItemsDialog.ItemSelectedCallback<ColorData> {

    override // app.collage.sizepicker.ExpandItemsDialog.ItemSelectedCallback
    fun onItemSelected(item: ColorData) {
        item as ColorData
        // Matches on colour value, not identity; with no match indexOfFirst gives -1, which still
        // goes to scrollToColor.
        val index = fragment.adapter.items.let { list ->
            list.indexOfFirst { it.item.value == item.value }
        }
        fragment.viewModel.selectColor(item.value)
        fragment.scrollToColor(index)
    }
}
