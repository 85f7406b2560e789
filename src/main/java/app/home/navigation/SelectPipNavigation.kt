/*
 * Navigates the home fragment's nav controller to the select-pip destination via safeNavigate,
 * with no arguments. SelectPipNavigationAction runs it through HomeFragment.requestPermissionThen.
 */
package app.home.navigation

import androidx.navigation.fragment.NavHostFragment
import editor.callbacks.safeNavigate
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment
import kotlin.jvm.internal.Lambda

internal class SelectPipNavigation(private val homeFragment: HomeFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val navController = NavHostFragment.findNavController(homeFragment)
        navController.safeNavigate(R.id.toSelectPip)
    }
}
