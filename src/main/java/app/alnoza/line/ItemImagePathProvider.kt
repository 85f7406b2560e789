/*
 * Maps an adapter position to that item's CategoryItem title, or to null when the item there is
 * not a CategoryItem.
 */
package app.alnoza.line

import app.collage.item.CategoryItem
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.line.LineBrushFragment

class ItemImagePathProvider(
    private val lineBrushFragment: LineBrushFragment,
) : (Int) -> String? {
    override fun invoke(position: Int): String? {
        return (lineBrushFragment.adapter.getItem(position) as? CategoryItem)?.title
    }
}
