/*
 * Runs when the colour list has loaded. It creates a new adapter over the items with a click
 * listener, stores it on the fragment, finds the colour RecyclerView (through the fragment's view
 * cache first) and attaches the adapter. It then restores the highlight from the view model's
 * current background, or refreshes the list when the background is not a solid colour.
 */
package bgcolors

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.BaseItem
import app.adapter.click.ColorRectItem
import app.adapter.flex.ItemAdapter
import app.collage.data.Background
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.colors.BgPIPColorsFragment

internal class ColorsLoadedHandler(
    private val fragment: BgPIPColorsFragment
) : (@JvmSuppressWildcards List<BaseItem>) -> Unit {

    override fun invoke(data: List<BaseItem>) {
        // Replaces any earlier adapter on every call; ColorClickListener later reads this same
        // field.
        fragment.adapter = ItemAdapter(data, 2).apply {
            selectionMode = 1
            setOnItemClickListener(ColorClickListener(fragment))
        }

        // Cached view lookup, falling back to the fragment's root view
        val viewCache = fragment.viewCache
        var recyclerView: View? = viewCache[R.id.recyclerViewBgColors]
        if (recyclerView == null) {
            recyclerView = fragment.view?.findViewById(R.id.recyclerViewBgColors)
            if (recyclerView != null) {
                // The view is cached only when found, so a missing view is looked up again on the
                // next call.
                viewCache[R.id.recyclerViewBgColors] = recyclerView
            }
        }
        (recyclerView as RecyclerView).adapter = fragment.adapter

        // Reads the view model's current background only once, at load time, to decide which
        // swatch to highlight.
        val state = fragment.pipViewModel.currentBackground.value
        if (state is Background.ColorFill) {
            // Finds the first swatch whose colour exactly equals the fill; with items [None, red,
            // blue] and a blue background, this selects position 2.
            val position = fragment.adapter?.items?.indexOfFirst {
                it is ColorRectItem && it.data.value == state.color
            }
            if (position != null) {
                fragment.adapter?.select(position)
            }
        } else {
            // Non-colour backgrounds select nothing and simply redraw all rows.
            fragment.adapter?.notifyDataSetChanged()
        }
    }
}
