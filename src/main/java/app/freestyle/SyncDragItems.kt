/*
 * Copies the drag view's current items into the view model's featureList, so ApplyDataAction later
 * restores them instead of adding the bitmaps again.
 */
package app.freestyle

import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleFragment
import com.ji.drag.DragView

class SyncDragItems(private val fragment: FreeStyleFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val dragView = fragment.findViewByIdCached(R.id.dragView) as DragView?
        if (dragView != null) {
            val items = dragView.items
            if (items != null) {
                viewModel.featureList = items
            }
        }
    }
}
