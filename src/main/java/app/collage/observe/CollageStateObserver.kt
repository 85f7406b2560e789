/*
 * Pushes layout changes into the fragment's CollageView. Each emission carries an optional
 * CollageLayout and a Boolean flag, and both are passed together to setLayoutPreservingData.
 */
package app.collage.observe

import com.telvivo.view.CollageView
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment
import kotlinx.coroutines.flow.FlowCollector
import app.collage.model.CollageLayout

@Suppress("FunctionName")
internal class CollageStateObserver(private val fragment: CollageFragment) :
    FlowCollector<Pair<CollageLayout?, Boolean>> {
    override suspend fun emit(value: Pair<CollageLayout?, Boolean>) {
        // A null layout returns early, so the view keeps its current layout and is not even looked
        // up.
        val collageLayout = value.component1() ?: return
        val savedInstanceState = value.component2()
        val collageView = fragment.findCachedViewById(R.id.collageView) as CollageView
        collageView.setLayoutPreservingData(collageLayout, savedInstanceState)
    }
}
