/*
 * Installs a freshly loaded color list in the fragment. It builds a new ItemAdapter whose taps go
 * to ColorItemClickListener and stores it as colorAdapter. It then highlights the entry that
 * matches the current text sticker's style for the active target tab and binds the adapter to the
 * recyclerColors list. When the parent has a ViewPager2, the list also gets a
 * PagerTouchInterceptor for it.
 */
package app.textcolors.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.click.BaseItem
import app.adapter.click.ColorRectItem
import app.adapter.flex.ItemAdapter
import app.collage.data.TextTab
import app.imaging.PagerTouchInterceptor
import app.sticker2.TextSticker
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.colors.FreeStyleTextColorsFragment
import sticker.entity.FillColor

class ColorListLoadedCallback(private val fragment: FreeStyleTextColorsFragment) : (List<BaseItem>) -> Unit {
    override operator fun invoke(data: List<BaseItem>) {
        fragment.colorAdapter = ItemAdapter(data, 2).apply {
            selectionMode = 1
            setItemClickListener(ColorItemClickListener(fragment))
        }
        val textStyle = (fragment.freeStyleViewModel.currentSticker as? TextSticker)?.style
        // Border and shadow both match on borderColor, while background and text match only a
        // solid fill, so any other fill or a missing text sticker yields -1. Example: on the
        // border tab the none item sits at index 0, so a borderColor equal to the third loaded
        // color gives 3.
        val selected = when (fragment.viewModel.target) {
            TextTab.BORDER, TextTab.SHADOW ->
                if (textStyle == null) -1 else data.indexOfFirst {
                    it is ColorRectItem && it.data.value == textStyle.borderColor
                }
            TextTab.BACKGROUND -> {
                val fill = textStyle?.stateBackground?.backgroundColor
                data.indexOfFirst { it is ColorRectItem && fill is FillColor.SolidColor && it.data.value == fill.color }
            }
            TextTab.TEXT -> {
                val fill = textStyle?.stateColor
                data.indexOfFirst { it is ColorRectItem && fill is FillColor.SolidColor && it.data.value == fill.color }
            }
            else -> -1
        }
        if (selected != -1) fragment.colorAdapter?.select(selected) else fragment.colorAdapter?.clearSelection()
        // requireView throws if the fragment has no view, and the !! requires the layout to
        // contain recyclerColors.
        val drawColors = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerColors)!!
        drawColors.adapter = fragment.colorAdapter
        fragment.parentFragment?.view?.findViewById<ViewPager2>(R.id.viewPager)?.let {
            // One interceptor per list: each tab pick builds a new callback for the same list.
            (drawColors.getTag(R.id.viewPager) as? RecyclerView.OnItemTouchListener)?.let { old -> drawColors.removeOnItemTouchListener(old) }
            drawColors.setTag(R.id.viewPager, PagerTouchInterceptor(drawColors, it).also { l -> drawColors.addOnItemTouchListener(l) })
        }
    }
}
