package app.home.navigation

import app.packs.CommonUtils
import app.util.AppUtils
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment
import kotlin.jvm.internal.Lambda

/**
 * Navigates straight to the Pip selection destination, with no arguments or result key.
 */
internal class SelectPipNavigation(private val homeFragment: HomeFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val navController = CommonUtils.findNavController(homeFragment)
        AppUtils.safeNavigate(navController, R.id.toSelectPip)
    }
}
