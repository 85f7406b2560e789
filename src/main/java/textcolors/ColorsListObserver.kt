/*
 * Receives the loaded color items and stores a new single-select adapter on the fragment, where
 * ColorItemClickListener later reads items from it. It preselects the color that the selected text
 * sticker already uses for the active tab. It then attaches the adapter to the colors RecyclerView
 * and installs a touch interceptor tied to the parent fragment's ViewPager2.
 */
package textcolors

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.click.BaseItem
import app.adapter.click.ColorRectItem
import app.adapter.flex.ItemAdapter
import app.collage.data.TextTab
import app.imaging.PagerTouchInterceptor
import app.sticker2.TextSticker
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.colors.TextColorsFragment
import sticker.entity.FillColor

class ColorsListObserver(private val fragment: TextColorsFragment) : Function1<List<BaseItem>, Unit> {
    override fun invoke(colors: List<BaseItem>) {
        fragment.colorListAdapter = ItemAdapter(colors, type = 2).apply { selectMode = 1 }
        fragment.colorListAdapter?.setItemClickListener(ColorItemClickListener(fragment))

        val activeSticker = fragment.viewModel.selectedSticker as? TextSticker
        val activeTab = fragment.viewModel4.selectedTab

        // Position of the color the selected sticker already uses for the active tab
        val selectedIndex = if (activeSticker != null) {
            when (activeTab) {
                // Only a solid fill can match. A gradient or other stateColor finds nothing, and
                // indexOfFirst then gives -1.
                TextTab.TEXT -> colors.indexOfFirst {
                    it is ColorRectItem &&
                            activeSticker.style.stateColor is FillColor.SolidColor &&
                            it.data.value == (activeSticker.style.stateColor as FillColor.SolidColor).color
                }
                TextTab.BACKGROUND -> colors.indexOfFirst {
                    it is ColorRectItem &&
                            activeSticker.style.stateBackground.backgroundColor is FillColor.SolidColor &&
                            it.data.value == (activeSticker.style.stateBackground.backgroundColor as FillColor.SolidColor).color
                }
                // Border and shadow both compare against style.borderColor as a raw value, with no
                // FillColor unwrapping. A NoneColorItem never matches, so the none entry is never
                // preselected.
                TextTab.BORDER,
                TextTab.SHADOW ->  colors.indexOfFirst {
                    it is ColorRectItem &&
                            it.data.value == activeSticker.style.borderColor
                }
                else -> -1
            }
        } else {
            -1
        }

        // -1 covers three cases: no text sticker is selected, no color matches, or the tab is none
        // of the four. In each case the previous selection is cleared.
        if (selectedIndex != -1) {
            fragment.colorListAdapter?.select(selectedIndex)
        } else {
            fragment.colorListAdapter?.clearSelection()
        }

        val colorsList = fragment.findCachedViewById(R.id.recyclerColors) as RecyclerView
        colorsList.adapter = fragment.colorListAdapter
        val rv = fragment.findCachedViewById(R.id.recyclerColors) as RecyclerView
        // Without a parent view or a ViewPager2, nothing is removed or added, so any interceptor
        // stored in the tag stays in place.
        fragment.parentFragment?.view?.findViewById<ViewPager2>(R.id.viewPager)?.let { vp ->
            // Kept on the list itself, since each tab pick builds a new observer for the same list.
            (colorsList.getTag(R.id.viewPager) as? RecyclerView.OnItemTouchListener)?.let { colorsList.removeOnItemTouchListener(it) }
            colorsList.setTag(R.id.viewPager, PagerTouchInterceptor(rv, vp).also { colorsList.addOnItemTouchListener(it) })
        }
    }
}
