/*
 * Keeps the feature navigation in step with the selected sticker. A text sticker opens the text
 * feature, and any other selection backs out of it. The NavController is found inside the fragment
 * by the nav_feature_collage id.
 */
package app.collage.observe

import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment
import app.collage.data.WrapData as SelectedSticker
import app.sticker2.TextSticker
import app.util.AppUtils

fun textFeatureNav(data: SelectedSticker<*>, fragment: CollageFragment) {
    val navController = AppUtils.findNavControllerInFragment(fragment, R.id.nav_feature_collage)
    when (data.data) {
        is TextSticker -> {
            // Navigation is skipped while the user is on the text feature or any of the listed
            // text screens, so selecting a text sticker again does not push a second text
            // destination.
            if (navController.currentDestination?.id != R.id.textFeatureFragment
                && navController.currentDestination?.id != R.id.textFontsFragment2
                && navController.currentDestination?.id != R.id.textColorsFragment
                && navController.currentDestination?.id != R.id.textAlignFragment
            )
                AppUtils.safeNavigate(navController, R.id.toTextFeature)
        }

        else -> {
            if (navController.currentDestination?.id == R.id.textFeatureFragment)
                // Pops back to mainListFeatureFragment and keeps it on the stack. This runs only
                // from the text feature screen itself, not from its sub-screens.
                navController.popBackStack(R.id.mainListFeatureFragment, false)
        }
    }
}
