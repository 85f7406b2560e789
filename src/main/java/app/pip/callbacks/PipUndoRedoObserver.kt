package app.pip.callbacks

import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment
import app.draw.BrushDrawingView

class PipUndoRedoObserver(private val fragment: PipFragment) {

    /**
     * Undo moves the newest stroke group to the redo stack, and redo moves it back, so the two
     * stacks stay mirrored.
     */
    fun onUndoRedo(isUndo: Boolean) {
        if (isUndo) {
            val drawView = fragment.findCachedViewById(R.id.alnoZaView) as BrushDrawingView
            if (!drawView.strokeGroups.empty()) {
                val group = drawView.strokeGroups.pop()
                drawView.redoGroups.push(group)
                // Removes that group's points so the undone stroke is no longer drawn.
                drawView.points.removeAll(group)
                drawView.invalidate()
            }
            // The listener is notified even when there was nothing to undo.
            drawView.brushChangeListener?.onUndo()
            drawView.strokeGroups.empty()
        } else {
            val drawView = fragment.findCachedViewById(R.id.alnoZaView) as BrushDrawingView
            if (!drawView.redoGroups.empty()) {
                val group = drawView.redoGroups.pop()
                // Re-pushes the points in group order, restoring the stroke on top.
                for (point in group) {
                    drawView.points.push(point)
                }
                drawView.strokeGroups.push(group)
                drawView.invalidate()
            }
            drawView.brushChangeListener?.onRedo()
            drawView.redoGroups.empty()
        }
    }
}
