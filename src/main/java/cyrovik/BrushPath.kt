/*
 * Builds smoothed freehand strokes. Each added point becomes a quadratic segment ending midway
 * between it and the previous raw point, which lastPoint tracks. toPoints samples the path back
 * into points every 4 units, and the factory rebuilds a path from such a list. A stroke must start
 * with moveTo so lastPoint matches the path's start.
 */
package cyrovik

import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF

// 自定义实时生成的线
class BrushPath: Path() {

    companion object {

        // 由点集合生成Path的工厂
        @JvmField
        val FACTORY = BrushPathFactory()
    }

    /**
     * Latest raw input point, not the path's end, which stays at the previous midpoint.
     */
    val lastPoint = PointF()

    // 生成点的集合
    fun toPoints(): List<PointF> {
        val list = mutableListOf<PointF>()
        val measure = PathMeasure(this, false)
        val length = measure.length
        val xy = FloatArray(2)
        var distance = 0f
        // E.g. a path 10 long gives points at distances 0, 4 and 8; an empty path gives none.
        while (distance < length) {
            measure.getPosTan(distance, xy, null)
            list.add(PointF(xy[0], xy[1]))
            distance += 4
        }
        return list
    }

    // 判断是否超过阈值
    fun isBeyondThreshold(x: Float, y: Float): Boolean {
        // 计算移动误差大小
        val dx = Math.abs(x - lastPoint.x)
        val dy = Math.abs(y - lastPoint.y)
        // Either axis moving 4 or more counts, so a (3, 3) diagonal step does not.
        return dx >= 4 || dy >= 4
    }

    // 添加平滑的点
    fun addSmoothPoint(x: Float, y: Float) {
        // The previous raw point is the control point, so the path never reaches the final raw
        // point. E.g. last (0, 0) and new (10, 0) end the segment at (5, 0).
        val middleX = (x + lastPoint.x) / 2
        val middleY = (y + lastPoint.y) / 2
        quadTo(lastPoint.x, lastPoint.y, middleX, middleY)
        // 更新上个点的坐标为当前点的坐标
        lastPoint.set(x, y)
    }

    override fun moveTo(x: Float, y: Float) {
        super.moveTo(x, y)
        lastPoint.set(x, y)
    }

    class BrushPathFactory {

        /**
         * An empty list gives an empty path; a single point only moves there.
         */
        fun create(points: List<PointF>): BrushPath {
            val path = BrushPath()
            if (points.isEmpty()) {
                return path
            }
            val first = points.first()
            path.moveTo(first.x, first.y)
            for (i in 1 until points.size) {
                val point = points[i]
                path.addSmoothPoint(point.x, point.y)
            }
            return path
        }

        /** The same path as [create]: a smooth path through [points]. */
        fun fromPoints(points: List<PointF>): BrushPath = create(points)
    }

}
