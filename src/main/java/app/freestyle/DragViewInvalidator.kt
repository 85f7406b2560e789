package app.freestyle

import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleFragment
import com.ji.drag.DragView
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for drag view invalidate events.
 * Invalidates the drag view to trigger redraw.
 */
class DragViewInvalidator(
    private val fragment: FreeStyleFragment
) : FlowCollector<Boolean> {

    /**
     * The Boolean is ignored; every emission, true or false, redraws the drag view.
     */
    override suspend fun emit(value: Boolean) {

        val dragView = fragment.requireView().findViewById<DragView>(R.id.dragView)!!
        dragView.invalidate()
    }
}
