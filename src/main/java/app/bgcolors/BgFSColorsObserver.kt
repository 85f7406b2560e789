/*
 * Takes the loaded colour items, builds a fresh ItemAdapter with the tap listener, and attaches it
 * to the fragment's colour RecyclerView. It then highlights the entry that matches the current
 * background state: a colour fill selects the first colour item with an equal value, and any other
 * background clears the selection.
 */
package app.bgcolors

import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.BaseItem
import app.adapter.click.ColorRectItem
import app.adapter.flex.ItemAdapter
import app.collage.data.Background
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.colors.BgFSColorsFragment

internal class BgFSColorsObserver(
    private val fragment: BgFSColorsFragment
) : Function1<Any?, Unit> {

    override fun invoke(colors: Any?) {
        // The cast is unchecked, so a value that is not a List fails only when its elements are
        // read as BaseItem.
        colors as List<BaseItem>

        fragment.itemAdapter = ItemAdapter(colors, 2).apply {
            mode = 1
            setItemClickListener(BgFSColorsClickListener(fragment))
        }
        // The view is force-unwrapped, so this must run while the fragment has a view, or it
        // throws.
        fragment.view!!.findViewById<RecyclerView>(R.id.recyclerViewBgColors).adapter =
            fragment.itemAdapter
        when (val backgroundPick = fragment.freeStyleViewModel.backgroundState.value) {
            is Background.ColorFill -> {
                // When no item matches, indexOfFirst yields -1 and that index is passed to select.
                // The elvis return fires only when the adapter or its items are null.
                val index = fragment.itemAdapter?.items?.indexOfFirst {
                    it is ColorRectItem && it.data.value == backgroundPick.color
                } ?: return
                fragment.itemAdapter?.select(index)
            }

            else -> {
                // This applies to any background that is not a colour fill: no colour is selected.
                fragment.itemAdapter?.clearSelection()
            }
        }
    }
}
