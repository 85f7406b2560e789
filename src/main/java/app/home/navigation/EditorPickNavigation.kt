package app.home.navigation

import app.packs.CommonUtils
import app.util.AppUtils
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment
import kotlin.jvm.internal.Lambda
import pickimage.PickConfig
import app.collage.util.CollageUtils

internal class EditorPickNavigation(
    private val homeFragment: HomeFragment,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val navController = CommonUtils.findNavController(homeFragment)
        // Only the result key and finish-on-single-select are set; other picker options keep their
        // defaults.
        val config = PickConfig.PickOptions(
            resultKey = "result_pick_image_editor",
            finishWhenSelectSingle = true,
        )
        AppUtils.safeNavigateWithArgs(
            navController,
            R.id.toPickImages,
            CollageUtils.bundleOf("extrasTransitionData" to config),
        )
    }
}
