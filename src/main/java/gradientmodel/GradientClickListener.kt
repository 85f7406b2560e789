/*
 * Turns a tap in the gradients fragment's list into a StateColor and passes it to the fragment's
 * applyGradient. The item is looked up by position in the fragment's own adapter. After a coded or
 * image gradient is applied, the list scrolls to the tapped item; the none item clears the
 * selection instead.
 */
package gradientmodel

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.item.GradientColorItem
import app.collage.item.GradientImageItem
import app.collage.item.GradientNoneItem
import app.listener2.ItemClickListener
import app.model.data.StateColor
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.gradients.GradientsFragment

/**
 * Taps on the gradient panel: a gradient (coded or image) colours the selected sticker; "none"
 * makes its colouring transparent.
 */
class GradientClickListener(private val fragment: GradientsFragment) : ItemClickListener {

    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // The gradient already selected changes nothing.
        if (adapter.isSelected(position)) return false
        // The adapter argument is used only for the selection check; the item comes from
        // fragment.adapter.
        when (val item = fragment.adapter.getItem(position)) {
            is GradientColorItem -> {
                fragment.applyGradient(StateColor.StateColorGradientCode(item.gradient.angle, item.gradient.colors))
                fragment.scrollToItem(position)
            }
            is GradientImageItem -> {
                fragment.applyGradient(StateColor.StateColorGradientImage(item.image.assetFilePath))
                fragment.scrollToItem(position)
            }
            is GradientNoneItem -> {
                fragment.applyGradient(StateColor.StateColorSolid(0))
                fragment.adapter.clearSelection()
            }
            else -> {}
        }
        // Returns false whether or not a gradient was applied; any other item type is ignored.
        return false
    }
}
