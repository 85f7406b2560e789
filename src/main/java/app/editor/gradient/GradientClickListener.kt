/*
 * Handles taps in the gradient list: tapping an unselected position loads that item's gradient
 * through the fragment's view model and scrolls to it.
 */
package app.editor.gradient

import android.view.View
import app.adapter.flex.ItemAdapter
import app.adapter.item.FlexItem
import app.collage.item.ElriTecGradientColorItem
import app.collage.item.ElriTecGradientImageItem
import app.listener2.ItemClickListener
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.gradients.ElriTecGradientsFragment

class GradientClickListener(private val fragment: ElriTecGradientsFragment) : ItemClickListener {

  override fun onItemClick(adapter: ItemAdapter<*>, v: View, position: Int): Boolean {
    // Taps on the already selected position do nothing, so the same gradient is not loaded again.
    if (!adapter.isSelected(position)) {
      val item = adapter.getModel<FlexItem<*>>(position)
      if (item is ElriTecGradientColorItem) {
        fragment.viewModel.loadDataGradient(item.gradient)
      } else if (item is ElriTecGradientImageItem) {
        fragment.viewModel.loadImageGradient(item.image)
      }
      fragment.scrollToPosition(position)
    }
    // False is returned in every case.
    return false
  }
}
