package com.telvivo.layer.straight

import android.graphics.PointF
import android.graphics.RectF
import com.telvivo.grid.QueShotArea
import com.telvivo.grid.QueShotLine
import geometry.GridLine

/**
 * A rectangular area bounded by four straight lines.
 */
class StraightArea() : QueShotArea() {
    lateinit var leftLine: GridLine
    lateinit var topLine: GridLine
    lateinit var rightLine: GridLine
    lateinit var bottomLine: GridLine

    /** A copy sharing the same bounding lines, padding and radius. */
    constructor(src: StraightArea) : this() {
        leftLine = src.leftLine
        topLine = src.topLine
        rightLine = src.rightLine
        bottomLine = src.bottomLine
        paddingLeft = src.paddingLeft
        paddingTop = src.paddingTop
        paddingRight = src.paddingRight
        paddingBottom = src.paddingBottom
        radius = src.radius
    }

    /** The outer area of a layout, with four new lines around [rect]. */
    constructor(rect: RectF) : this() {
        val lt = PointF(rect.left, rect.top)
        val rt = PointF(rect.right, rect.top)
        val lb = PointF(rect.left, rect.bottom)
        val rb = PointF(rect.right, rect.bottom)
        leftLine = GridLine(lt, lb)
        topLine = GridLine(PointF(lt.x, lt.y), PointF(rt.x, rt.y))
        rightLine = GridLine(rt, rb)
        bottomLine = GridLine(PointF(lb.x, lb.y), PointF(rb.x, rb.y))
    }

    override fun left(): Float = leftLine.start.x
    override fun top(): Float = topLine.start.y
    override fun right(): Float = rightLine.start.x
    override fun bottom(): Float = bottomLine.start.y

    override fun lines(): List<QueShotLine> = listOf(leftLine, topLine, rightLine, bottomLine)
}
