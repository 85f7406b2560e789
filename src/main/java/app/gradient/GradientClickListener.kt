/*
 * Turns a click in the gradient list into a background choice on the fragment's view model: image
 * gradients become GradientImage, colour gradients become GradientColors.
 */
package app.gradient

import android.view.View
import app.adapter.click.GradientColorsItem
import app.adapter.click.GradientItem
import app.adapter.flex.ItemAdapter
import app.collage.data.Background
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.gradient.BgFSGradientsFragment

class GradientClickListener(
    private val fragment: BgFSGradientsFragment
) : ItemClickListener {

    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // The adapter selection moves even when the item below turns out to be neither gradient
        // type.
        adapter.selectPosition(position)
        val gradient = fragment.itemAdapter?.itemAt(position)

        // Any other item, or a missing fragment adapter, returns before the view model is touched;
        // every path returns true.
        val bg = when (gradient) {
            is GradientItem -> {
                val data: GradientItem = gradient
                Background.GradientImage(data.data.assetFilePath)
            }
            is GradientColorsItem -> {
                val data: GradientColorsItem = gradient
                Background.GradientColors(data.data.angle, data.data.colors)
            }
            else -> return true
        }

        fragment.viewModel.selectBackground(bg)
        return true
    }
}
