/*
 * Action that, when invoked, navigates back from the given free-style ratio fragment through
 * FragmentNav.
 */
package app.freestyle.ratio

import com.allelix.foto.collagemaker.ui.feature.free_style.feature.ratio.FreeStyleRatioFeatureFragment
import editor.callbacks.FragmentNav

class RatioFragmentAction
constructor(val fragment: FreeStyleRatioFeatureFragment) : () -> Unit {

    override fun invoke() {
        FragmentNav.navigateBack(fragment)
    }

}
