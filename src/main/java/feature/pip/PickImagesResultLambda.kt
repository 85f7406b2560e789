/*
 * Handles the PIP image-pick result: it first removes the host fragment's result_pick_images_pip
 * listener, then, only if any items were picked, touches the category fragment's view model.
 */
package feature.pip

import androidx.fragment.app.Fragment
import editor.callbacks.FragmentNav
import com.allelix.foto.collagemaker.ui.feature.pip.feature.category.PipCategoryFeatureFragment

class PickImagesResultLambda(
    private val hostFragment: Fragment,
    private val categoryFragment: PipCategoryFeatureFragment
) : (List<Any>) -> Unit {

    override fun invoke(selectedItems: List<Any>) {
        FragmentNav.clearResultListener(hostFragment, "result_pick_images_pip")
        if (selectedItems.isNotEmpty()) {
            // Forces the lazy view model to be created
            categoryFragment.viewModel
        }
    }
}
