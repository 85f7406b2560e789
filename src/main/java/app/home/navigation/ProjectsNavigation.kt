package app.home.navigation

import app.packs.CommonUtils
import app.util.AppUtils
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment
import kotlin.jvm.internal.Lambda

internal class ProjectsNavigation(
    private val homeFragment: HomeFragment,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val navController = CommonUtils.findNavController(homeFragment)
        // Navigates with no arguments, so no picker configuration or result key is involved.
        AppUtils.safeNavigate(navController, R.id.toProjects)
    }
}
