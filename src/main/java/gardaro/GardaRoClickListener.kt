/*
 * Handles taps on the shape list: for a shape that isn't selected yet, it asks the view model to
 * prepare that shape's key, then toggles the selection.
 */
package gardaro

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.item.GardaRoItem
import app.listener2.ItemClickListener
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.GardaRoActivity

internal class GardaRoClickListener(
    private val activity: GardaRoActivity
) : ItemClickListener {

    override fun onItemClick(
        adapter: ItemAdapter<*>, view: View, position: Int
    ): Boolean {
        // If there is no item at this position, handling stops and returns false.
        val item = activity.shapesAdapter.getItem(position) as GardaRoItem? ?: return false
        if (!adapter.isSelected(position)) {
            activity.featureViewModel.prepareShape(item.gardaRo.key)
            adapter.toggle(position)
        }
        return false
    }
}
