package app.brushdata

import android.graphics.PointF
import app.brush.StrokeRenderer
import app.model.data.BrushStroke

/**
 * Helpers over saved brush strokes: their points and sizes, and the renderers that draw them.
 */
object BrushDataUtils {

    /** The points a stroke runs through. */
    @JvmStatic
    fun getPoints(stroke: BrushStroke): List<PointF> = when (stroke) {
        is BrushStroke.ColorStroke -> stroke.points
        is BrushStroke.ImageStroke -> stroke.points
        is BrushStroke.DashStroke -> stroke.points
        is BrushStroke.NeonStroke -> stroke.points
        is BrushStroke.BloomStroke -> stroke.points
        is BrushStroke.EraseStroke -> stroke.points
    }

    /** The points of all the strokes, in order. */
    @JvmStatic
    fun getPoints(strokes: List<BrushStroke>): List<PointF> = collectPoints(strokes)

    @JvmStatic
    fun collectPoints(strokes: List<BrushStroke>): List<PointF> = strokes.flatMap { getPoints(it) }

    @JvmStatic
    fun brushSize(stroke: BrushStroke): Float = when (stroke) {
        is BrushStroke.ColorStroke -> stroke.brushSize
        is BrushStroke.ImageStroke -> stroke.brushSize
        is BrushStroke.DashStroke -> stroke.brushSize
        is BrushStroke.NeonStroke -> stroke.brushSize
        is BrushStroke.BloomStroke -> stroke.brushSize
        is BrushStroke.EraseStroke -> stroke.brushSize
    }

    /** The largest brush size of the strokes; 0 for none. */
    @JvmStatic
    fun maxBrushSize(strokes: List<BrushStroke>): Float = strokes.maxOfOrNull { brushSize(it) } ?: 0f

    @JvmStatic
    fun getMaxBrushSize(strokes: List<BrushStroke>): Float = maxBrushSize(strokes)

    /** A renderer that draws the saved stroke as it is. */
    @JvmStatic
    fun toRenderData(stroke: BrushStroke): StrokeRenderer = DataStrokeRenderer(stroke)

    /** A new, empty stroke drawn with the settings of [brush]. */
    @JvmStatic
    fun createStroke(brush: BrushStroke): DataStrokeRenderer = DataStrokeRenderer(withPoints(brush, listOf()))

    /** A copy of [stroke] running through [points]. */
    @JvmStatic
    fun withPoints(stroke: BrushStroke, points: List<PointF>): BrushStroke = when (stroke) {
        is BrushStroke.ColorStroke -> stroke.copy(points = points)
        is BrushStroke.ImageStroke -> stroke.copy(points = points)
        is BrushStroke.DashStroke -> stroke.copy(points = points)
        is BrushStroke.NeonStroke -> stroke.copy(points = points)
        is BrushStroke.BloomStroke -> stroke.copy(points = points)
        is BrushStroke.EraseStroke -> stroke.copy(points = points)
    }
}
