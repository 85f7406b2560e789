/*
 * Receives the loaded background tabs and wires them into the fragment. It builds an ItemAdapter
 * with the tab click listener, stores it on the fragment, preselects the first colors tab, and
 * then attaches the adapter to the tabs RecyclerView.
 */
package app.background

import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.TabItem
import app.adapter.flex.ItemAdapter
import app.collage.data.BackgroundType
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.background.BackgroundFeatureFragment

internal class TabsLoadedCallback(private val fragment: BackgroundFeatureFragment) :
    Function1<List<TabItem>, Unit> {
    override fun invoke(list: List<TabItem>) {
        // Copies the list, so the adapter holds its own mutable list apart from the caller's.
        val adapter = ItemAdapter(list.toMutableList(), 2)
        adapter.selectionMode = 1
        adapter.setItemClickListener(BackgroundTabClickListener(fragment))
        fragment.featureAdapter = adapter
        val featureAdapter = fragment.featureAdapter
        if (featureAdapter != null) {
            // Selects the first colors tab, or -1 when there is none
            var nIndexOfFirst = 0
            val iterator = list.iterator()
            // Example: tabs [BLUR, PATTERN, COLORS, GRADIENT] stop with the index at 2, while a
            // list with no COLORS tab ends at -1.
            while (true) {
                if (iterator.hasNext()) {
                    if (iterator.next().tab == BackgroundType.COLORS) {
                        break
                    }
                    nIndexOfFirst++
                } else {
                    nIndexOfFirst = -1
                    break
                }
            }
            featureAdapter.setSelected(nIndexOfFirst)
        }
        // requireView throws when the fragment has no view, so this must run while its view
        // exists.
        val recyclerView =
            fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewBackgroundTabs)
        recyclerView.setAdapter(fragment.featureAdapter)
    }
}
