/*
 * Finds the first item whose colour value equals the given colour's; a null colour, an empty list
 * or no match gives -1.
 */
package app.dorverel

import app.collage.item.ValueItem
import app.model.ColorData
import kotlin.jvm.internal.Lambda

internal class FindColorIndexFunction(private val color: ColorData?) :
    Lambda<Int>(1), (List<ValueItem<ColorData>>) -> Int {

    override operator fun invoke(items: List<ValueItem<ColorData>>): Int {
        return items.indexOfFirst {
            color != null && (it.item as ColorData).value == color.value
        }
    }
}
