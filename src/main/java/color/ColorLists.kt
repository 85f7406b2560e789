package color

import android.graphics.LinearGradient
import android.graphics.Shader
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/** Gradient shaders for colour fills. */
object ColorLists {

    /**
     * A linear gradient through [colors] at [angle] degrees (0 = left to right, 90 = top to
     * bottom), spanning a [width] x [height] box corner to corner along that direction.
     */
    @JvmStatic
    fun createGradient(angle: Int, colors: List<Int>, width: Float, height: Float): Shader {
        val radians = Math.toRadians(angle.toDouble())
        val dx = cos(radians).toFloat()
        val dy = sin(radians).toFloat()
        // Half the extent of the box along the gradient direction.
        val half = (abs(width * dx) + abs(height * dy)) / 2f
        val cx = width / 2f
        val cy = height / 2f
        // LinearGradient needs at least two colours; a single one fills evenly.
        val stops = when (colors.size) {
            0 -> intArrayOf(0, 0)
            1 -> intArrayOf(colors[0], colors[0])
            else -> colors.toIntArray()
        }
        return LinearGradient(
            cx - dx * half, cy - dy * half,
            cx + dx * half, cy + dy * half,
            stops, null, Shader.TileMode.CLAMP
        )
    }

    @JvmStatic
    fun createGradientShader(angle: Int, colors: List<Int>, width: Float, height: Float): Shader =
        createGradient(angle, colors, width, height)
}
