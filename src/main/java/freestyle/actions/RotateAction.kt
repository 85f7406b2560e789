/*
 * Keeps a running target angle in the sticker's scale field. It turns the matrix about the sticker
 * center by the gap between that target and getRotation(), then refreshes.
 */
package freestyle.actions

import com.allelix.foto.collagemaker.ui.feature.free_style.feature.selected.SelectedFreeStyleFragment

internal class RotateAction(private val fragment: SelectedFreeStyleFragment):Function0<Unit> {

    // Turns the selected sticker by 90 degrees around its center.
    override fun invoke() {
        fragment.freeStyleViewModel.selectedSticker?.let { sticker ->
            sticker.scale += 90f

            val scale = sticker.scale
            val origin = sticker.getCenter()

            sticker.mapPoint(origin, FloatArray(2), FloatArray(2))

            // For example, a stored value of 180 against a getRotation() of 170 gives a 10-degree
            // postRotate.
            sticker.matrix.postRotate(scale - sticker.getRotation(), origin.x, origin.y)
            fragment.freeStyleViewModel.refresh()
        }
    }
}
