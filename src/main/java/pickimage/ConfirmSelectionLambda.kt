/*
 * Finishes a pick once the paths are chosen. When the config has a preview type, it opens
 * PreviewImagesActivity through the fragment's galleryLauncher. Otherwise it returns the paths to
 * the caller under the config's resultKey and pops the fragment. PickImageItemClickListener hands
 * an instance to showAdThen in single-pick mode.
 */
package pickimage

import android.content.Intent
import app.preview.PreviewImagesTransition
import com.allelix.foto.collagemaker.ui.feature.pick_image.PickImageFragment
import com.allelix.foto.collagemaker.ui.feature.preview.PreviewImagesActivity
import editor.callbacks.FragmentNav

class ConfirmSelectionLambda(
    val fragment: PickImageFragment,
    val paths: List<String>
) : () -> Unit {
    override fun invoke() {
        val pickFragment = fragment
        val selectedPaths = paths
        // Type is non-null only for PickOptions modes 1 and 2, so only those go through the
        // preview screen.
        if (pickFragment.viewModel.requireConfig().type != null) {
            val launcher = pickFragment.galleryLauncher
            val context = pickFragment.requireContext()
            val transitionData = PreviewImagesTransition(
                selectedPaths,
                pickFragment.viewModel.requireConfig().type
            )
            val intent = Intent(
                context,
                PreviewImagesActivity::class.java
            ).putExtra(
                "extrasTransitionData",
                transitionData
            )
            launcher.launch(intent)
            return
        }
        FragmentNav.sendResult(
            pickFragment,
            selectedPaths,
            pickFragment.viewModel.requireConfig().resultKey
        )
        FragmentNav.popBack(pickFragment)
    }
}
