/*
 * Mirrors a stream of ToolVisibility values onto the collage screen's app bar. Each emitted value
 * shows or hides the AppBarLayout that the CollageFragment returns for R.id.appBarLayout.
 */
package app.collage.observe

import app.premium.ToolVisibility
import app.util.hide
import app.util.show
import com.google.android.material.appbar.AppBarLayout
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal class AppBarVisibilityObserver constructor(private val fragment: CollageFragment) :
    FlowCollector<ToolVisibility> {
    override suspend fun emit(value: ToolVisibility) {
        // Any value other than SHOW or HIDE falls to the empty branch and leaves the app bar as it
        // is.
        when (value) {
            ToolVisibility.SHOW -> {
                val appbar = fragment.findCachedViewById(R.id.appBarLayout) as AppBarLayout
                appbar.show()
            }
            ToolVisibility.HIDE -> {
                val appbar = fragment.findCachedViewById(R.id.appBarLayout) as AppBarLayout
                appbar.hide()
            }
            else -> {
            }
        }
    }
}
