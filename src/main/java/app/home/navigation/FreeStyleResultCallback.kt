package app.home.navigation

import androidx.fragment.app.Fragment
import app.collage.util.CollageUtils
import app.freestyle.CollageImageSource
import app.packs.CommonUtils
import app.result.checkResultKey
import app.util.AppUtils
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment
import kotlin.jvm.internal.Lambda

/**
 * Handles the free-style pick result under the key set by FreeStylePickNavigation.
 */
internal class FreeStyleResultCallback(
    private val fragment: Fragment,
    private val homeFragment: HomeFragment,
) : Lambda<Unit>(1), Function1<List<String>, Unit> {
    override fun invoke(result: List<String>) {
        checkResultKey(fragment, "result_pick_images_free_style")
        // With no images picked, nothing is navigated to.
        if (result.isNotEmpty()) {
            val navController = CommonUtils.findNavController(homeFragment)
            // The whole URI list goes into NewImages unchanged.
            AppUtils.safeNavigateWithArgs(
                navController,
                R.id.toFreeStyle,
                CollageUtils.bundleOf(
                    "extrasTransitionData" to CollageImageSource.NewImages(
                        imageUrlString = result,
                    ),
                ),
            )
        }
    }
}
