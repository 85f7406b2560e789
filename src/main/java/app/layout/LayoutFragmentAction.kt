/*
 * Wraps a LayoutFeatureFragment as a no-argument callback that calls loadLayouts on every invoke.
 */
package app.layout

import com.allelix.foto.collagemaker.ui.feature.collage.feature.layout.LayoutFeatureFragment

internal class LayoutFragmentAction(
    private val fragment: LayoutFeatureFragment
) : Function0<Unit> {

    override fun invoke() {
        this.fragment.loadLayouts()
    }
}
