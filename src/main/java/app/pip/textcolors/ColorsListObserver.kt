/*
 * Rebuilds the color list each time the palette emits. It wraps the items in a new ItemAdapter
 * wired to ColorItemClickListener and finds the entry that matches the selected text sticker's
 * color for the active tab. It then selects that entry or clears the selection, and attaches the
 * adapter to the recycler. Matching reads borderColor for border and shadow, and the solid fill
 * for background and text, so a fill that is not SolidColor never matches.
 */
package app.pip.textcolors

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.click.BaseItem
import app.adapter.click.ColorRectItem
import app.adapter.flex.ItemAdapter
import app.collage.data.TextTab
import app.imaging.PagerTouchInterceptor
import app.sticker2.TextSticker
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.colors.PipTextColorsFragment
import sticker.entity.FillColor

/** Fires when the color palette list refreshes. Sets up the color recycler and selects the current color. */
class ColorsListObserver(
    private val fragment: PipTextColorsFragment,
) : (List<BaseItem>) -> Unit {
    override fun invoke(items: List<BaseItem>) {
        fragment.colorAdapter = ItemAdapter<BaseItem>(items).also {
            it.selectionMode = 1
            it.setItemClickListener(ColorItemClickListener(fragment))
        }
        // Without a selected TextSticker the index falls to -1, and the selection is cleared.
        val selectedSticker = fragment.pipViewModel.sticker as? TextSticker
        val activeTab = fragment.viewModel.target
        val selectedIndex = selectedSticker?.let {
            when (activeTab) {
                // Border and shadow both compare against borderColor, so they highlight the same
                // entry.
                TextTab.BORDER, TextTab.SHADOW ->
                    items.indexOfFirst { item -> item is ColorRectItem && item.data.value == it.style.borderColor }

                TextTab.BACKGROUND -> {
                    val fill = it.style.stateBackground.backgroundColor
                    items.indexOfFirst { item -> item is ColorRectItem && fill is FillColor.SolidColor && item.data.value == fill.color }
                }

                TextTab.TEXT -> {
                    val fill = it.style.stateColor
                    items.indexOfFirst { item -> item is ColorRectItem && fill is FillColor.SolidColor && item.data.value == fill.color }
                }

                else -> -1
            }
        } ?: -1
        // For example, a match at index 2 calls selectAt(2), while no match or no sticker leaves
        // -1 and clears any earlier selection.
        if (selectedIndex != -1) fragment.colorAdapter?.selectAt(selectedIndex) else fragment.colorAdapter?.clearSelection()
        (fragment.findCachedViewById(R.id.recyclerColors) as RecyclerView).apply {
            adapter = fragment.colorAdapter
            // If the parent fragment's view holds no pager, no interceptor is attached.
            fragment.parentFragment?.view?.findViewById<ViewPager2>(R.id.viewPager)?.let { vp ->
                // One interceptor per list: each tab pick builds a new observer for the same list.
                (getTag(R.id.viewPager) as? RecyclerView.OnItemTouchListener)?.let { removeOnItemTouchListener(it) }
                setTag(R.id.viewPager, PagerTouchInterceptor(this, vp).also { addOnItemTouchListener(it) })
            }
        }
    }
}
