/*
 * Returns the first list index whose color value matches the selection, or -1 if none matches or
 * nothing is selected.
 */
package texttemplate

import app.collage.item.ValueItem
import app.model.ColorData

class ColorIndexFinder(
    private val selectedColor: ColorData?,
) : (List<ValueItem<ColorData>>) -> Int? {

    override fun invoke(list: List<ValueItem<ColorData>>): Int? {
        return list.indexOfFirst { selectedColor != null && it.item.value == selectedColor.value }
    }

}
