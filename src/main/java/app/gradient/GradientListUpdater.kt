/*
 * Receives the loaded gradients, builds a fresh adapter wired to GradientClickListener, installs
 * it in the fragment and its RecyclerView, then reselects the item matching the view model's
 * current background.
 */
package app.gradient

import androidx.recyclerview.widget.RecyclerView
import app.adapter.click.BaseItem
import app.adapter.click.GradientColorsItem
import app.adapter.click.GradientItem
import app.adapter.flex.ItemAdapter
import app.collage.data.Background
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.gradient.BgFSGradientsFragment

class GradientListUpdater(private val fragment: BgFSGradientsFragment) : (List<BaseItem>) -> Unit {
    override fun invoke(gradients: List<BaseItem>) {
        val adapter = ItemAdapter(gradients, 2)
        adapter.choiceMode = 1
        adapter.setOnItemClickListener(GradientClickListener(fragment))
        // Stored on the fragment before any click can arrive, since GradientClickListener and the
        // lookups below read items through fragment.itemAdapter.
        fragment.itemAdapter = adapter
        // requireView throws if this runs while the fragment has no view.
        fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewBgGradients).adapter = adapter

                    val bg = fragment.viewModel.selectedBackground.current()
                    // Backgrounds that are not gradients select nothing and only refresh the
                    // adapter.
                    when (bg) {
                        is Background.GradientImage -> {
                            val position = fragment.itemAdapter?.items?.indexOfFirst {
                                it is GradientItem && it.data.assetFilePath == bg.image
                            }
                            if (position != null) fragment.itemAdapter?.selectPosition(position)
                        }
                        is Background.GradientColors -> {
                            // A colour item matches only when both its angle and its colors equal
                            // the background's; a null data yields false.
                            val position = fragment.itemAdapter?.items?.indexOfFirst {
                                (it as? GradientColorsItem)?.data?.run {
                                    this.angle == bg.angle && this.colors == bg.colors
                                } == true
                            }
                            if (position != null) fragment.itemAdapter?.selectPosition(position)
                        }
                    else -> fragment.itemAdapter?.refresh()
            }
    }
}
