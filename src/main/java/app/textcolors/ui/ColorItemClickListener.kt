/*
 * Applies a tapped color list entry: a none item clears the pick with null, and a color rectangle
 * passes its data on.
 */
package app.textcolors.ui

import android.view.View
import app.adapter.click.ColorRectItem
import app.adapter.click.NoneColorItem
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.colors.FreeStyleTextColorsFragment

class ColorItemClickListener(private val fragment: FreeStyleTextColorsFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        when (val click = fragment.colorAdapter?.getItem(position)) {
            is NoneColorItem -> fragment.applyColorPick(null)
            is ColorRectItem -> fragment.applyColorPick(click.data)
        }
        // The tap is deselected whatever happened above, including when colorAdapter is null or
        // the item is of another type.
        adapter.deselect(position)
        return false
    }
}
