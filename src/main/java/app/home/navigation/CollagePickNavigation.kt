/*
 * Opens the image picker through the home fragment's nav controller, set up for collages: one to
 * nine images, an explicitly empty preselection, mode 2, and results returned under
 * result_pick_images_collages, the key that CollageResultCallback checks.
 */
package app.home.navigation

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import editor.callbacks.safeNavigate
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment
import kotlin.jvm.internal.Lambda
import pickimage.PickConfig

internal class CollagePickNavigation(
    private val homeFragment: HomeFragment,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val navController = NavHostFragment.findNavController(homeFragment)
        val config = PickConfig.PickOptions(
            maxCount = 9,
            minCount = 1,
            currentSelected = emptyList(),
            resultKey = "result_pick_images_collages",
            mode = 2,
        )
        // The options are put under extrasTransitionData, the same bundle key that every pick
        // navigation here uses for its PickOptions.
        navController.safeNavigate(R.id.toPickImages, bundleOf("extrasTransitionData" to config))
    }
}
