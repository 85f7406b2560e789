/*
 * Copies the drag view's current items into viewModel.options; PipDataBinder runs it after its
 * posted item update.
 */
package app.pip.callbacks

import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment
import com.ji.drag.DragView

class SyncDragItemsAction(private val fragment: PipFragment, private val picker: DragView) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.options = picker.items
    }
}
