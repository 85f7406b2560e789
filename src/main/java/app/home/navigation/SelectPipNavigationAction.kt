/*
 * Passes a SelectPipNavigation for the same fragment to HomeFragment.requestPermissionThen as
 * nextAction, so the select-pip screen opens only through that call.
 */
package app.home.navigation

import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment
import kotlin.jvm.internal.Lambda

internal class SelectPipNavigationAction(
    private val homeFragment: HomeFragment,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        HomeFragment.requestPermissionThen(
            homeFragment = homeFragment,
            nextAction = SelectPipNavigation(
                homeFragment = homeFragment,
            ),
        )
    }
}
