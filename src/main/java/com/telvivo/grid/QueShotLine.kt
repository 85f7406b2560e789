package com.telvivo.grid

import android.graphics.PointF

/**
 * A dividing line of a grid collage layout, in layout coordinates.
 */
abstract class QueShotLine {
    enum class Direction { HORIZONTAL, VERTICAL }

    abstract fun startPoint(): PointF
    abstract fun endPoint(): PointF
    abstract fun direction(): Direction

    /** Recomputes the end points from the lines this one is attached to. */
    open fun update() {}

    fun length(): Float = Math.hypot(
        (endPoint().x - startPoint().x).toDouble(),
        (endPoint().y - startPoint().y).toDouble()
    ).toFloat()
}
