package app.crop.animation

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * Reads scale and translation out of a Matrix, and animates one matrix towards another.
 */
object MatrixUtils {
    /** Scratch buffer for getValues; main thread only. */
    @JvmField
    val valuesBuffer = FloatArray(9)

    @JvmStatic
    fun getScaleX(matrix: Matrix): Float {
        matrix.getValues(valuesBuffer)
        return valuesBuffer[Matrix.MSCALE_X]
    }

    @JvmStatic
    fun getTranslateX(matrix: Matrix): Float {
        matrix.getValues(valuesBuffer)
        return valuesBuffer[Matrix.MTRANS_X]
    }

    @JvmStatic
    fun getTranslateY(matrix: Matrix): Float {
        matrix.getValues(valuesBuffer)
        return valuesBuffer[Matrix.MTRANS_Y]
    }

    @JvmStatic
    fun copy(matrix: Matrix): Matrix = Matrix(matrix)

    /**
     * Moves [from] to [to] over 300 ms, changing [from] in place; [onUpdate] runs on each frame.
     */
    @JvmStatic
    fun animateMatrix(from: Matrix, to: Matrix, onUpdate: () -> Unit) {
        val start = FloatArray(9).also { from.getValues(it) }
        val end = FloatArray(9).also { to.getValues(it) }
        val current = FloatArray(9)
        ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300
            addUpdateListener { animator ->
                val fraction = animator.animatedValue as Float
                for (i in 0 until 9) {
                    current[i] = start[i] + (end[i] - start[i]) * fraction
                }
                from.setValues(current)
                onUpdate.invoke()
            }
            start()
        }
    }
}
