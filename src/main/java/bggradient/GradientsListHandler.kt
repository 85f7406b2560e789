/*
 * Fills the collage background screen's gradient list once gradients load, then makes taps change
 * the background. Each load builds a new adapter, stores it on the fragment and attaches it to the
 * list. The current background is matched back to an entry so that entry starts selected. A tap
 * turns the tapped entry into a Background and hands it to the collage view model.
 */
package bggradient

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.BaseItem
import app.adapter.click.GradientColorsItem
import app.adapter.click.GradientItem
import app.adapter.flex.ItemAdapter
import app.collage.data.Background
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.gradient.BgGradientsFragment

/**
 * Shows the loaded gradients of the collage background screen (asset gradients, then colour
 * gradients), selects the one matching the collage's current background, and makes a tap set the
 * tapped gradient as the collage background.
 */
class GradientsListHandler(
    private val fragment: BgGradientsFragment
) : (List<BaseItem>) -> Unit {

    override fun invoke(gradients: List<BaseItem>) {
        val adapter = ItemAdapter(gradients.toMutableList(), 2)
        adapter.selectionMode = 1
        adapter.setOnItemClickListener(GradientClickListener(fragment))
        // The click listener reads entries through fragment.adapter, so this must point at the
        // adapter just built.
        fragment.adapter = adapter
        fragment.view?.findViewById<RecyclerView>(R.id.recyclerViewBgGradients)?.adapter = adapter

        // Image gradients match by asset path, colour gradients by angle and equal colour lists;
        // any other background, or no match, gives -1 and nothing is selected.
        val position = when (val bg = fragment.collageViewModel().collageState.background) {
            is Background.GradientImage -> gradients.indexOfFirst {
                it is GradientItem && it.data.assetFilePath == bg.image
            }
            is Background.GradientColors -> gradients.indexOfFirst {
                it is GradientColorsItem && it.data.angle == bg.angle && it.data.colors == bg.colors
            }
            else -> -1
        }
        if (position >= 0) adapter.select(position)
    }

    private class GradientClickListener(private val fragment: BgGradientsFragment) : ItemClickListener {
        override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
            adapter.select(position)
            // With a null fragment adapter or another item kind, the entry stays selected but the
            // background is unchanged.
            val background = when (val item = fragment.adapter?.getAdapterItem(position)) {
                is GradientItem -> Background.GradientImage(item.data.assetFilePath)
                is GradientColorsItem -> Background.GradientColors(item.data.angle, item.data.colors)
                else -> return true
            }
            fragment.collageViewModel().changeBackground(background)
            return true
        }
    }
}
