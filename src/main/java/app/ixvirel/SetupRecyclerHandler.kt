/*
 * Builds the grid for a PiP category once its data arrives. The item list from the pair becomes a
 * new adapter with a tap listener. The recycler view is then found and given a three-column
 * vertical staggered layout and that adapter. The MaskCategory half of the pair is not read.
 */
package app.ixvirel

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.adapter.flex.ItemAdapter
import app.adapter.click.BaseItem
import app.collage.data.MaskCategory
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.feature.category.detail.DetailPipCategoryFeatureFragment

class SetupRecyclerHandler(private val fragment: DetailPipCategoryFeatureFragment) : (Pair<MaskCategory, List<BaseItem>>) -> Unit {
    override fun invoke(result: Pair<MaskCategory, List<BaseItem>>) {
        val items = result.second
        fragment.adapter = ItemAdapter(items, 2).also {
            it.setOnItemClickListener(PipItemClickListener(fragment))
        }
        // Look the recycler view up through the fragment's view cache
        val viewCache = fragment.viewCache
        // On a cache miss the view is looked up with findViewById and any hit is stored; a null
        // view makes the cast below throw.
        var view = viewCache[R.id.recyclerView]
        if (view == null) {
            view = fragment.view?.findViewById<android.view.View>(R.id.recyclerView)
            if (view != null) {
                viewCache[R.id.recyclerView] = view
            }
        }
        (view as RecyclerView).apply {
            layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL).apply {
                // GAP_HANDLING_NONE stops the layout manager moving items to fill gaps, and span
                // assignments are cleared so they are recomputed.
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
                invalidateSpanAssignments()
            }
            // The field is assigned above before this read, so the recycler gets the adapter just
            // built.
            adapter = fragment.adapter
        }
    }
}
