package gradients

import app.collage.item.BaseItem
import app.collage.item.ExpandGradientColorItem
import app.collage.item.ExpandGradientImageItem
import app.collage.item.GradientColorItem
import app.collage.item.GradientImageItem
import app.collage.item.ValueItem
import app.model.AssetItem

/**
 * Position in the expanded gradient list of the gradient selected in the editor's gradient panel
 * ([selectedItem]): a coded gradient by equality, an image gradient by asset path; -1 when nothing
 * is selected or nothing matches.
 */
class ItemIndexFilter(private val selectedItem: BaseItem?) : Function1<List<ValueItem<*>>, Int> {

    override fun invoke(items: List<ValueItem<*>>): Int {
        if (selectedItem == null) return -1
        return items.indexOfFirst {
            it is ExpandGradientColorItem && selectedItem is GradientColorItem && it.item == selectedItem.gradient ||
                it is ExpandGradientImageItem && selectedItem is GradientImageItem &&
                (it.item as AssetItem).assetFilePath == selectedItem.image.assetFilePath
        }
    }
}
