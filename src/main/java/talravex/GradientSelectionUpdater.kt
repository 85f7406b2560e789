/*
 * Installs a freshly loaded gradient list into the fragment and restores which entry is selected.
 * It builds a single-selection adapter wired to the gradient click listener, stores it on the
 * fragment and binds it to the recycler view. It then compares the view model's current background
 * with the items to re-select the matching entry, or clears the selection when the background is
 * not a gradient. The adapter must be stored on the fragment before the lookup, since both the
 * matching and the click listener read it from there.
 */
package talravex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.BaseItem
import app.adapter.click.GradientColorsItem
import app.adapter.click.GradientItem
import app.adapter.flex.ItemAdapter
import app.collage.data.Background
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.gradients.BgPipGradientsFragment

class GradientSelectionUpdater(
    private val fragment: BgPipGradientsFragment
) : Function1<List<BaseItem>, Unit> {
    override fun invoke(gradients: List<BaseItem>) {
        val itemAdapter = ItemAdapter(gradients, 2)
        itemAdapter.selectionMode = 1
        itemAdapter.setItemClickListener(GradientItemClickListener(fragment))
        fragment.adapter = itemAdapter

        // Look the recycler view up through the fragment's view cache
        val viewCache = fragment.viewCache
        // Looks in the fragment's view cache first, falling back to findViewById and caching any
        // hit.
        var recyclerView: View? = viewCache[R.id.recyclerViewBgGradients]
        if (recyclerView == null) {
            recyclerView = fragment.view?.findViewById<View>(R.id.recyclerViewBgGradients)
            if (recyclerView != null) {
                viewCache[R.id.recyclerViewBgGradients] = recyclerView
            }
        }
        (recyclerView as RecyclerView).adapter = fragment.adapter

        val (selectionIndex, clearSelection) =
            when (val value = fragment.pipViewModel.currentBackground.value) {
                is Background.GradientImage -> {
                    // indexOfFirst yields -1 when no asset gradient has the same file path.
                    fragment.adapter?.items
                        ?.indexOfFirst { it is GradientItem && it.data.assetFilePath == value.image }
                        .let { it to false }
                }
                is Background.GradientColors -> {
                    // A colour gradient matches only if both its angle and its full colour list
                    // are equal.
                    fragment.adapter?.items
                        ?.indexOfFirst {
                            it is GradientColorsItem &&
                                    it.data.angle == value.angle && it.data.colors == value.colors
                        }
                        .let { it to false }
                }
                else -> {
                    // Any non-gradient background, such as a colour fill, leaves nothing selected
                    // and skips the rest.
                    fragment.adapter?.deselectAll()
                    return
                }
            }

        if (clearSelection) {
            fragment.adapter?.deselectAll()
        } else if (fragment.adapter != null) {
            selectionIndex?.let(fragment.adapter!!::select)
        }
    }
}
