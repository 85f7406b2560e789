/*
 * Passes a FreeStylePickNavigation for the same fragment to HomeFragment.requestPermissionThen,
 * which receives it as the action to run next.
 */
package app.home.navigation

import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment
import kotlin.jvm.internal.Lambda

internal class FreeStyleNavigationAction(
    private val homeFragment: HomeFragment,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        HomeFragment.requestPermissionThen(homeFragment, FreeStylePickNavigation(homeFragment))
    }
}
