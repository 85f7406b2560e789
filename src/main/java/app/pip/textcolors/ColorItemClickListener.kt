/*
 * Handles taps in the color list. Unless ClickGuard says to skip the click, it looks up the tapped
 * item in the fragment's colorAdapter. A none item passes null to applyPickedColor and a color
 * rectangle passes its data. The position is then marked selected on the adapter that reported the
 * click.
 */
package app.pip.textcolors

import android.view.View
import app.adapter.click.ColorRectItem
import app.adapter.click.NoneColorItem
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.colors.PipTextColorsFragment
import util.ClickGuard

/** Click listener for the text colors RecyclerView. */
class ColorItemClickListener(
    private val fragment: PipTextColorsFragment,
) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        if (!ClickGuard.shouldSkip(adapter, "adapter", view, "view", position)) {
            // Any other item type, or a missing colorAdapter, applies nothing, but the position is
            // still marked selected.
            when (val item = fragment.colorAdapter?.getItem(position)) {
                is NoneColorItem -> with(PipTextColorsFragment) { fragment.applyPickedColor(null) }
                is ColorRectItem -> with(PipTextColorsFragment) { fragment.applyPickedColor(item.data) }
            }
            adapter.markSelected(position)
        }
        return false
    }
}
