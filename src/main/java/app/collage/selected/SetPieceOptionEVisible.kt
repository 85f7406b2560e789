/*
 * Sets the view model's optionEVisible flag to true; this class never sets it back to false.
 */
package app.collage.selected

import com.allelix.foto.collagemaker.ui.feature.collage.feature.selected.SelectedPieceFragment

internal class SetPieceOptionEVisible(
    private val fragment: SelectedPieceFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.optionEVisible.value = true
    }
}
