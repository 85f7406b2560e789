/*
 * Forwards each Float emitted by a flow to CollageView.setResizePercent. The collage view is
 * looked up in the fragment on every emission.
 */
package app.collage.observe

import com.telvivo.view.CollageView
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class ResizePercentObserver(private val fragment: CollageFragment) :
    FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        val collageView = fragment.findCachedViewById(R.id.collageView) as CollageView
        collageView.setResizePercent(value)
    }
}
