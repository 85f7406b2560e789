/*
 * Wraps a RatioFeatureFragment as a no-argument function that hands it to FragmentNav.navigate.
 */
package app.ratio

import com.allelix.foto.collagemaker.ui.feature.collage.feature.ratio.RatioFeatureFragment
import editor.callbacks.FragmentNav

class RatioRefreshAction(private val fragment: RatioFeatureFragment) : () -> Unit {
    override fun invoke() {
        FragmentNav.navigate(fragment)
    }
}
