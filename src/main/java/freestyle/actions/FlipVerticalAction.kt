/*
 * Prepends a -1 y-scale pivoted at the sticker's center to its matrix, then refreshes the view
 * model; with no selected sticker nothing changes.
 */
package freestyle.actions

import android.graphics.PointF
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.selected.SelectedFreeStyleFragment

internal class FlipVerticalAction(private val fragment: SelectedFreeStyleFragment):Function0<Unit> {

    // Mirrors the selected sticker vertically around its center.
    override fun invoke() {
        fragment.freeStyleViewModel.selectedSticker?.apply {
            val center: PointF = getCenter()
            matrix.preScale(1f, -1f, center.x, center.y)
            fragment.freeStyleViewModel.refresh()
        }
    }

}
