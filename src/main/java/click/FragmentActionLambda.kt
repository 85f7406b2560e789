/*
 * A no-argument callback that, when invoked, asks FragmentNav to navigate up from the given
 * background fragment.
 */
package click

import editor.callbacks.FragmentNav
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.BackgroundFreeStyleFeatureFragment

class FragmentActionLambda(
    private val fragment: BackgroundFreeStyleFeatureFragment
) : () -> Unit {

    override fun invoke() {
        FragmentNav.navigateUp(fragment)
    }
}
