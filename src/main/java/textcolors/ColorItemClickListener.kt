/*
 * Turns a tap on the color list into a color pick on the fragment. A NoneColorItem passes null, a
 * ColorRectItem passes its data, and any other item picks nothing. Every tap that ClickGuard does
 * not skip then deselects the tapped row, and the listener returns false in all cases.
 */
package textcolors

import android.view.View
import app.adapter.flex.ItemAdapter
import app.adapter.click.ColorRectItem
import app.adapter.click.NoneColorItem
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.colors.TextColorsFragment
import util.ClickGuard

class ColorItemClickListener(private val fragment: TextColorsFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        if (!ClickGuard.shouldSkip(adapter, "adapter", view, "view", position)) {
            val item = fragment.colorListAdapter?.getItem(position)
            if (item is NoneColorItem) {
                fragment.onColorPicked(null)
            } else if (item is ColorRectItem) {
                fragment.onColorPicked(item.data)
            }
            adapter.deselect(position)
        }
        return false
    }
}
