/*
 * Publishes the given PieceData as the view model's current pieceData value, replacing the piece
 * held before.
 */
package app.collage.selected

import app.collage.data.PieceData
import com.allelix.foto.collagemaker.ui.feature.collage.feature.selected.SelectedPieceFragment

internal class SetPieceModelPiece(
    private val fragment: SelectedPieceFragment,
) : Function1<PieceData, Unit> {
    override fun invoke(piece: PieceData) {
        fragment.viewModel.pieceData.value = piece
    }
}
