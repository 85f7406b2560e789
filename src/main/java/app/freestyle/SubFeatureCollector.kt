package app.freestyle

import app.collage.data.EditMode
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleFragment
import com.allelix.foto.collagemaker.ui.widget.SubFeatureView
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for sub-feature state changes.
 * Applies the selected feature to the sub-feature view.
 */
class SubFeatureCollector(
    private val fragment: FreeStyleFragment
) : FlowCollector<EditMode> {

    override suspend fun emit(value: EditMode) {

        val subFeatureView = fragment.requireView().findViewById<SubFeatureView>(R.id.flSubFeature)!!
        // Every emitted mode is applied; this collector does not skip repeats of the current mode.
        subFeatureView.applyFeature(value)

    }
}
