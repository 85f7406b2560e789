package app.replace

import app.collage.data.PieceData
import com.allelix.foto.collagemaker.ui.feature.collage.feature.selected.replace.ReplacePieceFragment
import editor.callbacks.FragmentNav

/**
 * Puts the prepared photo into the selected collage piece, then goes back to the selected-piece
 * panel.
 */
class ReplacePieceHandler(private val fragment: ReplacePieceFragment) : (PieceData) -> Unit {
    override fun invoke(piece: PieceData) {
        fragment.collageViewModel().pieceData.value = piece
        FragmentNav.popBack(fragment)
    }
}
