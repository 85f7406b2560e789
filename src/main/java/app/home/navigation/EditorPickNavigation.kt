/*
 * Opens the image picker for the editor through the home fragment's nav controller, with results
 * returned under result_pick_image_editor, the key that EditorResultCallback checks.
 */
package app.home.navigation

import androidx.navigation.fragment.NavHostFragment
import editor.callbacks.safeNavigate
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment
import kotlin.jvm.internal.Lambda
import pickimage.PickConfig
import androidx.core.os.bundleOf

internal class EditorPickNavigation(
    private val homeFragment: HomeFragment,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val navController = NavHostFragment.findNavController(homeFragment)
        // Only the result key and finishWhenSelectSingle are set, so counts, mode and preselection
        // keep PickOptions' defaults, unlike the collage and free-style pickers.
        val config = PickConfig.PickOptions(
            resultKey = "result_pick_image_editor",
            finishWhenSelectSingle = true,
        )
        navController.safeNavigate(R.id.toPickImages,
            bundleOf("extrasTransitionData" to config),
        )
    }
}
