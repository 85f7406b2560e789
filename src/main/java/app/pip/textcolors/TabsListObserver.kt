/*
 * Sets up the style tab strip whenever the tab list emits. It builds a new adapter with selection
 * mode 1 wired to TabClickListener, selects the first tab and attaches the adapter to the
 * recycler. It then calls onTargetSelected with the view model's current target.
 */
package app.pip.textcolors

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.click.TabItem2
import app.adapter.flex.ItemAdapter
import app.imaging.PagerTouchInterceptor
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.colors.PipTextColorsFragment

/** Fires when the style tab list refreshes. Sets up the tab RecyclerView and fires the initial refresh. */
class TabsListObserver(
    private val fragment: PipTextColorsFragment,
) : (List<TabItem2>) -> Unit {
    override fun invoke(items: List<TabItem2>) {
        fragment.fontAdapter = ItemAdapter<TabItem2>(items.toMutableList()).also {
            it.selectionMode = 1
            it.setItemClickListener(TabClickListener(fragment))
        }
        fragment.fontAdapter?.selectAt(0)
        (fragment.findCachedViewById(R.id.recyclerTab) as RecyclerView).apply {
            adapter = fragment.fontAdapter
            // The pager is looked up on the parent fragment's view, and without it no interceptor
            // is added.
            fragment.parentFragment?.view?.findViewById<ViewPager2>(R.id.viewPager)?.let { vp ->
                addOnItemTouchListener(PagerTouchInterceptor(this, vp))
            }
        }
        with(PipTextColorsFragment) { fragment.onTargetSelected(fragment.viewModel.target) }
    }
}
