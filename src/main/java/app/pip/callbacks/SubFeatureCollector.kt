/*
 * Forwards each emitted EditMode to the SubFeatureView in the sub-feature container, which applies
 * it through applyFeature.
 */
package app.pip.callbacks

import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment
import com.allelix.foto.collagemaker.ui.widget.SubFeatureView
import app.collage.data.EditMode

class SubFeatureCollector(private val fragment: PipFragment) : suspend (EditMode) -> Unit {

    override suspend fun invoke(feature: EditMode) {
        (fragment.findCachedViewById(R.id.flSubFeature) as SubFeatureView).applyFeature(feature)
    }
}
