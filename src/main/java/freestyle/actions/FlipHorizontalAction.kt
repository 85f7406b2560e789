/*
 * Mirrors the selected sticker left to right about its own center by prepending a -1 x-scale to
 * its matrix, then asks the view model to redraw.
 */
package freestyle.actions

import android.graphics.PointF
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.selected.SelectedFreeStyleFragment

internal class FlipHorizontalAction(private val fragment: SelectedFreeStyleFragment) : Function0<Unit>{

    override fun invoke() {
        fragment.freeStyleViewModel.selectedSticker?.apply {
            val center: PointF = getCenter()
            matrix.preScale(-1f, 1f, center.x, center.y)
            fragment.freeStyleViewModel.refresh()
        }
    }
}
