package geometry

import android.graphics.PointF
import com.telvivo.grid.QueShotLine

/**
 * A straight horizontal or vertical line. Its ends follow [startLine] and [endLine] (the
 * perpendicular lines it meets); [minSideLine] and [maxSideLine] bound it on either side.
 */
class GridLine(val start: PointF, val end: PointF) : QueShotLine() {
    private val lineDirection: Direction =
        if (start.y == end.y) Direction.HORIZONTAL else Direction.VERTICAL

    var startLine: GridLine? = null
    var endLine: GridLine? = null
    var minSideLine: GridLine? = null
    var maxSideLine: GridLine? = null

    override fun startPoint(): PointF = start
    override fun endPoint(): PointF = end
    override fun direction(): Direction = lineDirection

    fun minX(): Float = minOf(start.x, end.x)
    fun maxX(): Float = maxOf(start.x, end.x)
    fun minY(): Float = minOf(start.y, end.y)
    fun maxY(): Float = maxOf(start.y, end.y)

    override fun update() {
        if (lineDirection == Direction.HORIZONTAL) {
            startLine?.let { start.x = it.start.x }
            endLine?.let { end.x = it.start.x }
        } else {
            startLine?.let { start.y = it.start.y }
            endLine?.let { end.y = it.start.y }
        }
    }
}
