package app.galtaren

import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

/**
 * Bounds of text curved along an arc, in the frame GaltaRenRenderer.drawGaltaRen lays its oval
 * out in: the text, [textWidth] long and [textHeight] high, runs along an arc of [angle] degrees
 * whose near edge sits at textHeight / 2 + [baseY]. A positive angle bends the text over the top
 * of a circle (letters outside it), a negative one under the bottom (letters inside it).
 */
object CurveBounds {

    /**
     * The rect around the curved text, at least [minBound] wide and high, grown by [padX] on the
     * left and right and by [padY] at the top and bottom.
     */
    @JvmStatic
    fun curvedBounds(
        angle: Float,
        textWidth: Float,
        baseY: Float,
        textHeight: Float,
        minBound: Float,
        padX: Float,
        padY: Float
    ): RectF {
        val rect = RectF()
        if (angle == 0f || textWidth <= 0f) {
            rect.set(0f, baseY - textHeight / 2f, textWidth, baseY + textHeight / 2f)
        } else {
            val diameter = (360f * textWidth / (abs(angle) * Math.PI)).toFloat()
            val radius = diameter / 2f
            val edge = textHeight / 2f + baseY
            val cx = textWidth / 2f
            val cy: Float
            val inner: Float
            val outer: Float
            val middle: Float
            if (angle > 0f) {
                cy = edge + radius
                inner = radius
                outer = radius + textHeight
                middle = 270f
            } else {
                cy = edge - radius
                inner = max(0f, radius - textHeight)
                outer = radius
                middle = 90f
            }
            val half = abs(angle) / 2f
            val start = middle - half
            val end = middle + half
            var first = true
            fun include(deg: Float, r: Float) {
                val rad = Math.toRadians(deg.toDouble())
                val x = cx + r * cos(rad).toFloat()
                val y = cy + r * sin(rad).toFloat()
                if (first) {
                    rect.set(x, y, x, y)
                    first = false
                } else {
                    rect.union(x, y)
                }
            }
            include(start, inner)
            include(start, outer)
            include(end, inner)
            include(end, outer)
            // The sides of the circle the arc passes over.
            var axis = Math.ceil(start / 90.0).toFloat() * 90f
            while (axis <= end) {
                include(axis, outer)
                include(axis, inner)
                axis += 90f
            }
        }
        if (rect.width() < minBound) {
            val grow = (minBound - rect.width()) / 2f
            rect.left -= grow
            rect.right += grow
        }
        if (rect.height() < minBound) {
            val grow = (minBound - rect.height()) / 2f
            rect.top -= grow
            rect.bottom += grow
        }
        rect.inset(-padX, -padY)
        return rect
    }
}
