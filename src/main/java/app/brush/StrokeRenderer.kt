package app.brush

import android.graphics.Canvas
import app.model.data.BrushStroke

/**
 * Interface for brush stroke rendering strategies.
 * Defines common operations for rendering brush strokes on canvas.
 */
interface StrokeRenderer {
    /**
     * Starts a new brush stroke at the given coordinates
     */
    fun startStroke(x: Float, y: Float)

    /**
     * Adds a point to the current stroke
     */
    fun addPoint(x: Float, y: Float)

    /**
     * Finishes the current stroke
     */
    fun finish()

    /**
     * Renders the stroke on the given canvas
     */
    fun draw(canvas: Canvas)

    /**
     * Updates the alpha/transparency of the stroke
     */
    fun setAlpha(alpha: Int)

    /**
     * Converts the stroke to its data representation
     */
    fun toData(): BrushStroke
}
