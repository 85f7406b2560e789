/*
 * Callback that asks the layout fragment to load its layouts again.
 */
package pip.layout.actions

import com.allelix.foto.collagemaker.ui.feature.pip.feature.layout.PipLayoutFeatureFragment

internal class ReloadLayoutAction(private val fragment: PipLayoutFeatureFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.loadLayouts()
    }
}
