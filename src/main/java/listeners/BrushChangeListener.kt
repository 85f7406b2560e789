package listeners

/**
 * Told by app.draw.BrushDrawingView about its strokes: one starting, one finishing, the undo
 * history changing, and an undo or redo having been applied (PipUndoRedoObserver).
 */
interface BrushChangeListener {
    fun onStrokeStarted()

    fun onStrokeFinished()

    fun onHistoryChanged()

    fun onUndo()

    fun onRedo()
}
