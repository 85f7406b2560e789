/*
 * Switches the sub-feature panel whenever a new EditMode is emitted. Each mode is handed to
 * SubFeatureView.applyFeature on the view found under R.id.flSubFeature.
 */
package app.collage.observe

import app.collage.data.EditMode
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment
import com.allelix.foto.collagemaker.ui.widget.SubFeatureView
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class SubFeatureObserver(private val fragment: CollageFragment) : FlowCollector<EditMode> {
    override suspend fun emit(value: EditMode) {
        val subFeatureView = fragment.findCachedViewById(R.id.flSubFeature) as SubFeatureView
        subFeatureView.applyFeature(value)
    }
}
