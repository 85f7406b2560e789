/*
 * Handles the free-style picker's result by passing the fragment and the
 * result_pick_images_free_style key to checkResultKey. When at least one path came back, it
 * navigates the home fragment to the free-style destination with a CollageImageSource.New under
 * extrasTransitionData.
 */
package app.home.navigation

import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import app.freestyle.CollageImageSource
import androidx.navigation.fragment.NavHostFragment
import editor.callbacks.checkResultKey
import editor.callbacks.safeNavigate
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment
import kotlin.jvm.internal.Lambda

internal class FreeStyleResultCallback(
    private val fragment: Fragment,
    private val homeFragment: HomeFragment,
) : Lambda<Unit>(1), Function1<List<String>, Unit> {
    override fun invoke(result: List<String>) {
        checkResultKey(fragment, "result_pick_images_free_style")
        // An empty list skips navigation entirely.
        if (result.isNotEmpty()) {
            val navController = NavHostFragment.findNavController(homeFragment)
            // The whole URI list goes into New unchanged.
            navController.safeNavigate(R.id.toFreeStyle,
                bundleOf(
                    "extrasTransitionData" to CollageImageSource.New(
                        images = result,
                    ),
                ),
            )
        }
    }
}
