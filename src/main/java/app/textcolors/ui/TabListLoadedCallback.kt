/*
 * Installs the loaded tab list in the fragment. A new ItemAdapter over a mutable copy of the
 * items, with TabItemClickListener handling taps, becomes presetAdapter and is bound to
 * recyclerTab. A PagerTouchInterceptor is added when the parent has a ViewPager2.
 */
package app.textcolors.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.click.TabItem2
import app.adapter.flex.ItemAdapter
import app.imaging.PagerTouchInterceptor
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.colors.FreeStyleTextColorsFragment

class TabListLoadedCallback(private val fragment: FreeStyleTextColorsFragment) : (List<TabItem2>) -> Unit {
    override operator fun invoke(data: List<TabItem2>) {
        fragment.presetAdapter = ItemAdapter(data.toMutableList(), 2).apply {
            selectionMode = 1
            setItemClickListener(TabItemClickListener(fragment))
        }
        // Index 0 is highlighted, but selectTarget below uses the view model's stored target,
        // which need not be the first tab.
        fragment.presetAdapter?.select(0)
        val presetsRecycler = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerTab)!!
        presetsRecycler.adapter = fragment.presetAdapter
        fragment.parentFragment?.view?.findViewById<ViewPager2>(R.id.viewPager)?.let {
            presetsRecycler.addOnItemTouchListener(PagerTouchInterceptor(presetsRecycler, it))
        }
        fragment.selectTarget(fragment.viewModel.target)
    }
}
