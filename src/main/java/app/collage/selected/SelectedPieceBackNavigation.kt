/*
 * Handles back from the selected-piece screen by first resetting the view model's images and then
 * navigating through FragmentNav to mainListFeatureFragment.
 */
package app.collage.selected

import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.selected.SelectedPieceFragment
import editor.callbacks.FragmentNav

internal class SelectedPieceBackNavigation(
    private val fragment: SelectedPieceFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.resetImages()
        FragmentNav.navigate(fragment, R.id.mainListFeatureFragment)
    }
}
