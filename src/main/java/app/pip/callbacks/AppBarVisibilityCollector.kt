/*
 * Collects ToolVisibility values and hides or shows the fragment's app bar to match. HIDE removes
 * it from layout through gone(), SHOW restores it, and any other value leaves it untouched.
 */
package app.pip.callbacks

import com.google.android.material.appbar.AppBarLayout
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment
import app.util.gone
import app.util.visible
import app.premium.ToolVisibility

class AppBarVisibilityCollector(private val fragment: PipFragment) : suspend (ToolVisibility) -> Unit {

    override suspend fun invoke(state: ToolVisibility) {
        when (state) {
            ToolVisibility.HIDE -> (fragment.findCachedViewById(R.id.appBarLayout) as AppBarLayout).gone()
            ToolVisibility.SHOW -> (fragment.findCachedViewById(R.id.appBarLayout) as AppBarLayout).visible()
            else -> {}
        }
    }
}
