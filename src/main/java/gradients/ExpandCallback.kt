package gradients

import app.collage.item.GradientColorItem
import app.collage.item.GradientImageItem
import app.collage.sizepicker.ExpandItemsDialog
import app.model.AssetItem
import app.model.ColorGradient
import app.model.data.StateColor
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.gradients.GradientsFragment

/**
 * A gradient chosen in the expanded list colours the selected sticker, as a tap in the panel does
 * (gradientmodel.GradientClickListener), and the panel scrolls to that gradient (or clears its
 * selection when the panel does not list it).
 */
class ExpandCallback(private val fragment: GradientsFragment) : ExpandItemsDialog.ItemSelectedCallback<Any> {

    override fun onItemSelected(output: Any) {
        val position = when (output) {
            is ColorGradient -> {
                fragment.applyGradient(StateColor.StateColorGradientCode(output.angle, output.colors))
                fragment.adapter.items.indexOfFirst { it is GradientColorItem && it.gradient == output }
            }
            is AssetItem -> {
                fragment.applyGradient(StateColor.StateColorGradientImage(output.assetFilePath))
                fragment.adapter.items.indexOfFirst { it is GradientImageItem && it.image.assetFilePath == output.assetFilePath }
            }
            else -> return
        }
        fragment.scrollToItem(position)
    }
}
