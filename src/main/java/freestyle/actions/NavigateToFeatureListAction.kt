/*
 * Returns from the selected free-style screen to the feature list by navigating to the
 * mainFreeStyleListFeatureFragment destination through FragmentNav.
 */
package freestyle.actions

import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.selected.SelectedFreeStyleFragment
import editor.callbacks.FragmentNav

internal class NavigateToFeatureListAction(private val fragment: SelectedFreeStyleFragment) : Function0<Unit> {

    override fun invoke() {
        FragmentNav.navigate(fragment, R.id.mainFreeStyleListFeatureFragment)
    }
}
