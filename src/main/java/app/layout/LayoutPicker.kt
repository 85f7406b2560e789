package app.layout

import core.BaseCollage
import core.CollagePiece

/**
 * Listeners of the collage's piece selection, as the collage screen names them.
 */
interface LayoutPicker {
    interface OnLayoutSelectListener : BaseCollage.PieceSelectedListener {
        fun onLayoutSelected(layout: CollagePiece, position: Int)

        override fun onPieceSelected(piece: CollagePiece, position: Int) = onLayoutSelected(piece, position)
    }

    interface OnLayoutClearListener : BaseCollage.PieceUnSelectedListener {
        fun onLayoutCleared()

        override fun onPieceUnSelected() = onLayoutCleared()
    }
}
