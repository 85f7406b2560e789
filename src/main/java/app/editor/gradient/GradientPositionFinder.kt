/*
 * Finds where the currently selected gradient sits in the expanded item list, returning -1 when
 * nothing is selected or no entry matches.
 */
package app.editor.gradient

import app.collage.item.BaseItem
import app.collage.item.ExpandGradientColorItem
import app.collage.item.ExpandGradientImageItem
import app.collage.item.ElriTecGradientColorItem
import app.collage.item.ElriTecGradientImageItem
import app.collage.item.ValueItem

class GradientPositionFinder(private val selectedItem: BaseItem?) : Function1<List<ValueItem<*>>, Int> {

  override fun invoke(items: List<ValueItem<*>>): Int {
    if (selectedItem == null) return -1
    return items.indexOfFirst {
      // Colour entries match by equality with the selected gradient; image entries match only by
      // asset file path.
      it is ExpandGradientColorItem && selectedItem is ElriTecGradientColorItem && it.item == selectedItem.gradient ||
        it is ExpandGradientImageItem && selectedItem is ElriTecGradientImageItem && (it.item as app.model.AssetItem).assetFilePath == selectedItem.image.assetFilePath
    }
  }
}
