/*
 * Function object that, when invoked, passes its stored RatioFeatureFragment to
 * FragmentNav.navigate.
 */
package app.ratio

import com.allelix.foto.collagemaker.ui.feature.collage.feature.ratio.RatioFeatureFragment
import editor.callbacks.FragmentNav

class RatioSyncAction(private val fragment: RatioFeatureFragment) : () -> Unit {
    override fun invoke() {
        FragmentNav.navigate(fragment)
    }
}
