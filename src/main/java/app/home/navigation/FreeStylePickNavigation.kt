/*
 * Opens the image picker for free-style collages through the home fragment's nav controller, with
 * results returned under result_pick_images_free_style, the key that FreeStyleResultCallback
 * checks.
 */
package app.home.navigation

import androidx.navigation.fragment.NavHostFragment
import editor.callbacks.safeNavigate
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment
import kotlin.jvm.internal.Lambda
import pickimage.PickConfig
import androidx.core.os.bundleOf

internal class FreeStylePickNavigation(
    private val homeFragment: HomeFragment,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val navController = NavHostFragment.findNavController(homeFragment)
        // This allows one to ten images with mode 3. currentSelected keeps its default here,
        // whereas the collage picker passes an empty list explicitly.
        val config = PickConfig.PickOptions(
            maxCount = 10,
            minCount = 1,
            resultKey = "result_pick_images_free_style",
            mode = 3,
        )
        navController.safeNavigate(R.id.toPickImages,
            bundleOf("extrasTransitionData" to config),
        )
    }
}
