/*
 * Computes an inset point for a polygon vertex by offsetting the two edges that meet there and
 * choosing where the shifted edges cross inside the original shape. tangentLines yields both
 * parallel copies of an edge, intersect solves each pair of lines, and findOffsetPoint tests the
 * four crossings against the original Path.
 */
package app.geometry

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.sqrt

object TangentGeometry {

    fun toPoint(c: CellPoint): PointF {
        return PointF(c.x, c.y)
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun toPair(f: PointF): Pair<Float, Float> {
        return Pair(f.x, f.y)
    }

    // The two lines a*x + b*y + c = 0 parallel to (p, q), one at each side at the given offset.
    fun tangentLines(p: PointF, q: PointF, offset: Float): List<LineFormula> {
        val a = p.y - q.y
        val b = q.x - p.x
        val r = sqrt((a * a + b * b).toDouble()).toFloat()
        val c1 = r * offset - p.x * a - p.y * b
        val c2 = -offset * r - p.x * a - p.y * b
        return listOf(LineFormula(a, b, c1), LineFormula(a, b, c2))
    }

    /**
     * Solves by elimination, taking y from l1's equation. When l1.b is 0, l1 is vertical and x =
     * -c/a comes from it alone. Parallel lines make a denominator zero, which in Float gives
     * infinite or NaN coordinates instead of throwing.
     */
    fun intersect(l1: LineFormula, l2: LineFormula): IntersectMetaData {
        val denY: Float
        val extY: Float
        if (l1.b != 0f) {
            val x = (l1.c * l2.b - l2.c * l1.b) /
                (l2.a * l1.b - l1.a * l2.b)
            val y = (-l1.a * x - l1.c) / l1.b
            denY = x
            extY = y
        } else {
            val x = -l1.c / l1.a
            val y = (l2.a * l1.c - l2.c * l1.a) / (l1.a * l2.b)
            denY = x
            extY = y
        }
        val extX = denY
        val intersectPoint = PointF(extX, extY)
        return IntersectMetaData(intersectPoint, l1, l2)
    }

    fun findOffsetPoint(
        index: Int,
        vertices: List<CellPoint>,
        originPath: Path,
        offset: Float
    ): Pair<Float, Float> {
        val current = toPoint(vertices[index])
        val prev = toPoint(
            if (index == 0) vertices.last()
            else vertices[index - 1]
        )
        // Indices wrap both ways, so vertex 0 pairs with the last vertex and the last vertex pairs
        // with vertex 0.
        val next = toPoint(vertices[(index + 1) % vertices.size])

        val l11 = tangentLines(current, prev, offset)
        val l12 = tangentLines(current, next, offset)

        val allCombinations = listOf(
            intersect(l11[0], l12[0]),
            intersect(l11[0], l12[1]),
            intersect(l11[1], l12[0]),
            intersect(l11[1], l12[1])
        )

        // Keep only the intersections whose small surrounding square lies inside the original path.
        val insidePoints = allCombinations.filter {
            val l = it.intersectPoint
            val p = Path().apply {
                moveTo(l.x, l.y)
                addRect(RectF(l.x - 0.1f, l.y - 0.1f, l.x + 0.1f, l.y + 0.1f), Path.Direction.CW)
                op(originPath, Path.Op.DIFFERENCE)
            }
            p.isEmpty
        }
        // A single inside crossing is taken directly. With three, the code finds the outside
        // crossing and picks the inside one that shares neither of its lines, the opposite corner.
        // Any other count, or no such point, returns the vertex unchanged.
        return if (insidePoints.size == 1) {
            toPair(insidePoints.first().intersectPoint)
        } else if (insidePoints.size == 3) {
            val badPoint = allCombinations.firstOrNull { it !in insidePoints }
            val l1 = badPoint?.line1
            val l2 = badPoint?.line2
            val tmp = insidePoints.find { p -> p.line1 != l1 && p.line2 != l1 && p.line1 != l2 && p.line2 != l2 }
            tmp?.intersectPoint?.let(TangentGeometry::toPair) ?: toPair(current)
        } else {
            toPair(current)
        }
    }

    data class IntersectMetaData(
        val intersectPoint: PointF,
        val line1: LineFormula,
        val line2: LineFormula
    )

    data class LineFormula(
        val a: Float,
        val b: Float,
        val c: Float
    )
}
