/*
 * Receives the tab items and stores a single-select adapter on the fragment with row 0 selected.
 * It attaches that adapter to the tab RecyclerView and adds a touch interceptor for the parent's
 * ViewPager2 when one exists. Last, it switches the fragment to the view model's selected tab.
 */
package textcolors

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.click.TabItem2
import app.adapter.flex.ItemAdapter
import app.imaging.PagerTouchInterceptor
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.colors.TextColorsFragment

class TabsListObserver(private val fragment: TextColorsFragment) : Function1<List<TabItem2>, Unit> {
    override fun invoke(tabs: List<TabItem2>) {
        // toMutableList makes a new list, so the adapter does not share the caller's list.
        fragment.pickerAdapter = ItemAdapter(tabs.toMutableList(), type = 2).apply { selectMode = 1 }
        fragment.pickerAdapter?.setItemClickListener(TabClickListener(fragment))
        // Row 0 is highlighted before the view model's selected tab is applied at the end.
        fragment.pickerAdapter?.select(0)

        val tabList = fragment.findCachedViewById(R.id.recyclerTab) as RecyclerView
        tabList.adapter = fragment.pickerAdapter
        val rv = fragment.findCachedViewById(R.id.recyclerTab) as RecyclerView
        fragment.parentFragment?.view?.findViewById<ViewPager2>(R.id.viewPager)?.let { vp ->
            tabList.addOnItemTouchListener(PagerTouchInterceptor(rv, vp))
        }
        // Runs only after pickerAdapter is set and attached to the list.
        fragment.selectFeature(fragment.viewModel4.selectedTab)
    }
}
