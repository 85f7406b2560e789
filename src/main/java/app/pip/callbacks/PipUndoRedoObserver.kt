/*
 * Undoes or redoes brush strokes by moving whole point groups between the undo stack mPointss and
 * the redo stack mPointss2, and keeps the flat point list mPoints in step.
 */
package app.pip.callbacks

import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment
import app.draw.BrushDrawingView

class PipUndoRedoObserver(private val fragment: PipFragment) {

    fun onUndoRedo(isUndo: Boolean) {
        if (isUndo) {
            val drawView = fragment.findCachedViewById(R.id.alnoZaView) as BrushDrawingView
            if (!drawView.mPointss.empty()) {
                val group = drawView.mPointss.pop()
                drawView.mPointss2.push(group)
                // removeAll drops every point in mPoints that equals any point in the group.
                drawView.mPoints.removeAll(group)
                drawView.invalidate()
            }
            // The listener is notified even when there was nothing to undo.
            drawView.brushViewChangeListener?.onUndo()
            drawView.mPointss.empty()
        } else {
            val drawView = fragment.findCachedViewById(R.id.alnoZaView) as BrushDrawingView
            if (!drawView.mPointss2.empty()) {
                val group = drawView.mPointss2.pop()
                for (point in group) {
                    // Points are pushed back in group order, so the redone stroke is appended to
                    // the end of mPoints.
                    drawView.mPoints.push(point)
                }
                drawView.mPointss.push(group)
                drawView.invalidate()
            }
            // The listener is notified even when there was nothing to redo.
            drawView.brushViewChangeListener?.onRedo()
            drawView.mPointss2.empty()
        }
    }
}
