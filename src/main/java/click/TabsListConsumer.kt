/*
 * Receives the loaded tabs, builds an adapter with a TabClickListener over a mutable copy, stores
 * it in the fragment's stateHolder, preselects a tab and attaches the adapter to the
 * background-tabs RecyclerView; requireView throws if the fragment has no view yet.
 */
package click

import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.TabItem
import app.adapter.flex.ItemAdapter
import app.collage.data.BackgroundType
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.BackgroundFreeStyleFeatureFragment

class TabsListConsumer(
    private val fragment: BackgroundFreeStyleFeatureFragment
) : (List<TabItem>) -> Unit {

    override fun invoke(data: List<TabItem>) {
        val tabs: MutableList<TabItem> = data.toMutableList()
        val adapter = ItemAdapter(tabs, 2).apply { selectionMode = 1 }
        adapter.setOnItemClickListener(TabClickListener(fragment))
        fragment.stateHolder = adapter

        val mAdapter = fragment.stateHolder
        if (mAdapter != null) {
            // The COLORS tab starts out selected, or none if it is missing
            val itemIndex = data.withIndex().firstOrNull { (_, item) ->
                item.tab == BackgroundType.COLORS
            }?.index ?: -1
            // With tabs [BLUR, COLORS], itemIndex is 1; without a COLORS tab it is -1.
            mAdapter.setSelectedPosition(itemIndex)
        }

        (fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewBackgroundTabs) as RecyclerView)
            .adapter = fragment.stateHolder
    }
}
