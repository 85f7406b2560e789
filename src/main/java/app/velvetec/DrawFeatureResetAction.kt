/*
 * A no-argument callback that passes the draw feature fragment to FragmentNav.popBack when
 * invoked.
 */
package app.velvetec

import com.allelix.foto.collagemaker.ui.feature.pip.feature.draw.DrawFeatureFragment
import editor.callbacks.FragmentNav

internal class DrawFeatureResetAction(
    private val fragment: DrawFeatureFragment
) : Function0<Unit> {

    override fun invoke() {
        FragmentNav.popBack(fragment)
    }
}
