/*
 * Handles taps in the background colour list by selecting the tapped row and applying a solid
 * background through the free-style view model. A "none" item becomes a transparent fill, a colour
 * rectangle becomes a fill with its stored value, and any other item only moves the selection.
 */
package app.bgcolors

import android.graphics.Color
import android.view.View
import app.adapter.click.ColorRectItem
import app.adapter.click.NoneColorItem
import app.adapter.flex.ItemAdapter
import app.collage.data.Background
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.colors.BgFSColorsFragment

internal class BgFSColorsClickListener(
    private val fragment: BgFSColorsFragment
) : ItemClickListener {

    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        adapter.select(position)
        // The item is read from the fragment's adapter, not the adapter argument. If that adapter
        // is null, the item is null and the background is left unchanged.
        val item = fragment.itemAdapter?.getItem(position)
        if (item is NoneColorItem) {
            fragment.freeStyleViewModel.changeBackground(Background.ColorFill(Color.TRANSPARENT))
        } else if (item is ColorRectItem) {
            fragment.freeStyleViewModel.changeBackground(
                Background.ColorFill(
                    item.data.value
                )
            )
        }
        // True reports the click as handled for every position.
        return true
    }
}
