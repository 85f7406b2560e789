package app.norritro

import app.model.data.BrushStroke
import java.util.Stack

/**
 * Undo/redo history of a drawing: each step is the full list of strokes after a change.
 */
class HistoryManager {
    private val undoSteps = Stack<List<BrushStroke>>()
    private val redoSteps = Stack<List<BrushStroke>>()

    fun push(step: List<BrushStroke>) {
        undoSteps.push(step)
        redoSteps.clear()
    }

    fun canUndo(): Boolean = undoSteps.isNotEmpty()

    fun canRedo(): Boolean = redoSteps.isNotEmpty()

    /** The step before the last one, or null at the start. */
    fun undo(): List<BrushStroke>? {
        if (undoSteps.isEmpty()) return null
        redoSteps.push(undoSteps.pop())
        return if (undoSteps.isEmpty()) emptyList() else undoSteps.peek()
    }

    fun redo(): List<BrushStroke>? {
        if (redoSteps.isEmpty()) return null
        return redoSteps.pop().also { undoSteps.push(it) }
    }

    fun reset() {
        undoSteps.clear()
        redoSteps.clear()
    }
}
