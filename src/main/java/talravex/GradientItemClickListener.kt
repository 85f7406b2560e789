/*
 * Turns a tap in the gradient list into a background change for the fragment. The tapped position
 * is first marked selected, then the item at that position in the fragment's adapter picks the
 * state to dispatch: the "none" entry clears the background to a transparent colour fill, an asset
 * gradient becomes an image background from its file path, and a colour gradient carries its angle
 * and colour list. Any other item type dispatches nothing.
 */
package talravex

import android.graphics.Color
import android.view.View
import app.adapter.click.GradientColorsItem
import app.adapter.click.GradientItem
import app.adapter.click.NoneColorItem
import app.adapter.flex.ItemAdapter
import app.collage.data.Background
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.gradients.BgPipGradientsFragment

class GradientItemClickListener(
    private val fragment: BgPipGradientsFragment
) : ItemClickListener {

    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        adapter.select(position)
        when(val item = fragment.adapter?.getItem(position)) {
            is NoneColorItem -> {
                BgPipGradientsFragment.dispatchState(fragment, Background.ColorFill(Color.TRANSPARENT))
            }
            is GradientItem -> {
                BgPipGradientsFragment.dispatchState(fragment, Background.GradientImage(item.data.assetFilePath))
            }
            is GradientColorsItem -> {
                BgPipGradientsFragment.dispatchState(fragment, 
                    Background.GradientColors(item.data.angle, item.data.colors)
                )
            }
            else -> Unit
        }
        // The click counts as handled even when no background was dispatched.
        return true
    }
}
