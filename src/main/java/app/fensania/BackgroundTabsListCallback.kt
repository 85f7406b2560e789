/*
 * Builds the tab adapter from the loaded tab list, stores it on the fragment, preselects the
 * COLORS tab and attaches the adapter to the tabs RecyclerView.
 */
package app.fensania

import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.TabItem
import app.adapter.flex.ItemAdapter
import app.collage.data.BackgroundType
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.FensaNiaFeatureFragment

class BackgroundTabsListCallback(private val fragment: FensaNiaFeatureFragment) : (List<TabItem>) -> Unit {

    override fun invoke(list: List<TabItem>) {
        val basicItemAdapter = ItemAdapter(list.toMutableList(), 2).apply {
            this.selectMode = 1
            this.setOnItemClickListener(BackgroundTabClickListener(fragment))
        }
        fragment.stateHolder = basicItemAdapter
        fragment.stateHolder?.let { itemAdapter ->
            val pos = list.indexOfFirst { it.tab == BackgroundType.COLORS }
            itemAdapter.setSelectedPosition(pos)
        }
        (fragment.findCachedViewById(R.id.recyclerViewBackgroundTabs) as RecyclerView).adapter = fragment.stateHolder
    }

}
