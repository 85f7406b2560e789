/*
 * Sets the view model's rotation to exactly 90, without adding to the current rotation.
 */
package app.collage.selected

import com.allelix.foto.collagemaker.ui.feature.collage.feature.selected.SelectedPieceFragment

internal class SetPieceRotation90(
    private val fragment: SelectedPieceFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.rotation.value = 90f
    }
}
