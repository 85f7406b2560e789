/*
 * Action with no arguments that refreshes the given fragment through FragmentNav each time it is
 * invoked.
 */
package app.background

import com.allelix.foto.collagemaker.ui.feature.collage.feature.background.BackgroundFeatureFragment
import editor.callbacks.FragmentNav

internal class RefreshBackgroundAction(private val fragment: BackgroundFeatureFragment) :
    Function0<Unit> {
    override fun invoke() {
        FragmentNav.refresh(fragment)
    }
}
