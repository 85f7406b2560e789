package mapper

import com.allelix.foto.collagemaker.R
import panels.FeatureHeights

/** Panel heights for the editor's back navigation. */
object GradientItemMapper {
    /**
     * The panel height to show when leaving [destinationId] (0 when there is none): back goes
     * toward the feature bar, so it is the feature bar's height.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun menuFor(destinationId: Int): Int = FeatureHeights.heightForAction(R.id.featureFragment)
}
