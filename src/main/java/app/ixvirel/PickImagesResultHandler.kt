/*
 * Handles the list of images returned from the picker. It clears the stored result, and if images
 * were picked and a layout is current, it opens the PiP screen with them as a new-images mask
 * source.
 */
package app.ixvirel

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.collage.data.UriItem
import app.pip.callbacks.PipMaskSource
import app.util.AppUtils
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.feature.category.detail.DetailPipCategoryFeatureFragment
import editor.callbacks.FragmentNav

class PickImagesResultHandler(
    private val fragment: Fragment,
    private val detailFragment: DetailPipCategoryFeatureFragment
) : (List<UriItem>) -> Unit {
    override fun invoke(result: List<UriItem>) {
        // The result is cleared before the checks, so it is dropped even when no navigation
        // follows.
        FragmentNav.clearResult(fragment, "result_pick_images_pip")
        // An empty list or a null currentLayout ends here; getSelectedLayout below runs only once
        // a layout is known to exist.
        if (result.isNotEmpty() && detailFragment.detailViewModel.currentLayout != null) {
            val navController = detailFragment.findNavController()
            val source = PipMaskSource.NewImagesSource(detailFragment.detailViewModel.getSelectedLayout(), result)
            AppUtils.safeNavigateWithArgs(navController, R.id.toPip, bundleOf("extrasTransitionData" to source))
        }
    }
}
