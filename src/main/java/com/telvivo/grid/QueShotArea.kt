package com.telvivo.grid

import android.graphics.Path
import android.graphics.RectF

/**
 * One cell of a grid collage layout: the rectangle between its bounding lines, less its padding,
 * with rounded corners of [radius].
 */
abstract class QueShotArea {
    var paddingLeft = 0f
    var paddingTop = 0f
    var paddingRight = 0f
    var paddingBottom = 0f
    var radius = 0f

    /** A selected area is cleared (left transparent) in previews. */
    var isSelected = false

    abstract fun left(): Float
    abstract fun top(): Float
    abstract fun right(): Float
    abstract fun bottom(): Float
    abstract fun lines(): List<QueShotLine>

    fun width(): Float = right() - left()
    fun height(): Float = bottom() - top()
    fun centerX(): Float = (left() + right()) / 2f
    fun centerY(): Float = (top() + bottom()) / 2f

    fun setPadding(padding: Float) {
        paddingLeft = padding
        paddingTop = padding
        paddingRight = padding
        paddingBottom = padding
    }

    fun getAreaRect(): RectF = RectF(
        left() + paddingLeft,
        top() + paddingTop,
        right() - paddingRight,
        bottom() - paddingBottom
    )

    val path: Path
        get() = Path().apply {
            addRoundRect(getAreaRect(), radius, radius, Path.Direction.CCW)
        }

    fun getAreaPath(): Path = path

    fun contains(x: Float, y: Float): Boolean = getAreaRect().contains(x, y)
}
