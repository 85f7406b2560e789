/*
 * Keeps the pip feature navigation in step with the selected item. Selecting a TextSticker opens
 * the text feature unless a text screen is already shown, and deselecting it pops back to the list
 * screen.
 */
package app.pip.callbacks

import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment
import app.collage.data.WrapData
import app.util.AppUtils
import app.sticker2.TextSticker

/**
 * Drives text-feature navigation based on whether a [TextSticker] is
 * selected.
 */
class NavigationCollector(private val fragment: PipFragment) : suspend (WrapData<*>) -> Unit {

    override suspend fun invoke(wrapData: WrapData<*>) {
        val controller = AppUtils.findNavControllerInFragment(fragment, R.id.nav_feature_pip)
        val hasText = wrapData.data is TextSticker

        if (hasText) {
            val currentDestId = controller.currentDestination?.id
            // A null destination or any non-text screen triggers navigation. Staying on the fonts,
            // colours or align screens leaves the user on that sub-page.
            if (currentDestId == null || currentDestId !in TEXT_FEATURE_IDS) {
                AppUtils.safeNavigate(controller, R.id.pipTextFeatureFragment)
            }
        }

        // Pops only from the main text screen; text sub-screens stay as they are when the
        // selection stops being text.
        if (!hasText && controller.currentDestination?.id == R.id.pipTextFeatureFragment) {
            controller.popBackStack(R.id.pipListFeatureFragment, false)
        }
    }

    companion object {
        private val TEXT_FEATURE_IDS = setOf(
            R.id.pipTextFeatureFragment,
            R.id.pipTextFontsFragment,
            R.id.pipTextColorsFragment,
            R.id.pipTextAlignFragment
        )
    }
}
