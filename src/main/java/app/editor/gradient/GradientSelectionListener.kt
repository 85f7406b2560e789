/*
 * Applies a gradient picked in the expanded items dialog: loads it in the view model, then finds
 * the matching adapter row and scrolls there.
 */
package app.editor.gradient

import app.collage.sizepicker.ExpandItemsDialog
import app.collage.item.ElriTecGradientColorItem
import app.collage.item.ElriTecGradientImageItem
import app.model.AssetItem
import app.model.ColorGradient
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.gradients.ElriTecGradientsFragment

class GradientSelectionListener(private val fragment: ElriTecGradientsFragment) : ExpandItemsDialog.ItemSelectedCallback<Any> {

  override fun onItemSelected(item: Any) {
    var position = -1
    when (item) {
      is ColorGradient -> {
        fragment.viewModel.loadDataGradient(item)
        position = fragment.adapter.adapterItems.indexOfFirst { it is ElriTecGradientColorItem && it.gradient == item }
      }
      is AssetItem -> {
        fragment.viewModel.loadImageGradient(item)
        // Images are matched by file name here, not by asset path.
        position = fragment.adapter.adapterItems.indexOfFirst { it is ElriTecGradientImageItem && it.image.fileName == item.fileName }
      }
      else -> return
    }
    // With no matching row, -1 is passed on; other item types return above without scrolling.
    fragment.scrollToPosition(position)
  }
}
