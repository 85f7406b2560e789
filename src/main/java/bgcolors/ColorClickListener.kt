/*
 * Handles taps in the background colour list. It first marks the tapped position selected, then
 * looks up that item in the fragment's adapter and pushes a matching ColorFill background to the
 * view model. The returned true reports the click as handled whatever the item type.
 */
package bgcolors

import android.graphics.Color
import android.view.View
import app.adapter.click.ColorRectItem
import app.adapter.click.NoneColorItem
import app.adapter.flex.ItemAdapter
import app.collage.data.Background
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.colors.BgPIPColorsFragment

internal class ColorClickListener(
    private val fragment: BgPIPColorsFragment
) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        adapter.select(position)
        // Reads from fragment.adapter, which ColorsLoadedHandler sets to the adapter carrying this
        // listener. NoneColorItem becomes a transparent fill, ColorRectItem its own colour, and
        // any other or null item changes only the selection.
        when (val item = fragment.adapter?.getAdapterItem(position)) {
            is NoneColorItem -> fragment.pipViewModel.updateBackground(Background.ColorFill(Color.TRANSPARENT))
            is ColorRectItem -> fragment.pipViewModel.updateBackground(Background.ColorFill(item.data.value))
        }
        return true
    }
}
