package com.telvivo.layer.straight

import android.graphics.PointF
import android.graphics.RectF
import com.telvivo.grid.QueShotLayout
import com.telvivo.grid.QueShotLine
import geometry.GridLine

/**
 * Grid layout cut by straight horizontal and vertical lines.
 */
abstract class StraightCollageLayout : QueShotLayout() {

    override fun setOuterBounds(rect: RectF) {
        areas.clear()
        lines.clear()
        outerLines.clear()
        steps.clear()
        bounds.set(rect)
        val outer = StraightArea(rect)
        outerLines.addAll(outer.lines())
        areas.add(outer)
    }

    /**
     * Splits [area] by a line at [ratio] of its height (horizontal) or width (vertical); returns
     * the line and the two new areas (top/left first).
     */
    protected fun split(area: StraightArea, direction: QueShotLine.Direction, ratio: Float):
            Triple<GridLine, StraightArea, StraightArea> {
        val first = StraightArea(area)
        val second = StraightArea(area)
        val line: GridLine
        if (direction == QueShotLine.Direction.HORIZONTAL) {
            val y = area.top() + area.height() * ratio
            line = GridLine(PointF(area.left(), y), PointF(area.right(), y))
            line.startLine = area.leftLine
            line.endLine = area.rightLine
            line.minSideLine = area.topLine
            line.maxSideLine = area.bottomLine
            first.bottomLine = line
            second.topLine = line
        } else {
            val x = area.left() + area.width() * ratio
            line = GridLine(PointF(x, area.top()), PointF(x, area.bottom()))
            line.startLine = area.topLine
            line.endLine = area.bottomLine
            line.minSideLine = area.leftLine
            line.maxSideLine = area.rightLine
            first.rightLine = line
            second.leftLine = line
        }
        return Triple(line, first, second)
    }

    private fun addStep(type: Int, position: Int, direction: QueShotLine.Direction?, lineCount: Int): Step {
        val step = Step()
        step.type = type
        step.position = position
        step.direction = if (direction == QueShotLine.Direction.VERTICAL) 1 else 0
        step.lineCount = lineCount
        steps.add(step)
        return step
    }

    fun addLine(position: Int, direction: QueShotLine.Direction, ratio: Float) {
        val area = areas[position] as StraightArea
        areas.remove(area)
        val (line, first, second) = split(area, direction, ratio)
        lines.add(line)
        areas.add(first)
        areas.add(second)
        updateLines()
        sortAreas()
        addStep(0, position, direction, 1)
    }

    fun addCross(position: Int, hRatio: Float, vRatio: Float) {
        val area = areas[position] as StraightArea
        areas.remove(area)
        val (hLine, top, bottom) = split(area, QueShotLine.Direction.HORIZONTAL, hRatio)
        val x = area.left() + area.width() * vRatio
        val vLine = GridLine(PointF(x, area.top()), PointF(x, area.bottom()))
        vLine.startLine = area.topLine
        vLine.endLine = area.bottomLine
        vLine.minSideLine = area.leftLine
        vLine.maxSideLine = area.rightLine
        for (half in listOf(top, bottom)) {
            val left = StraightArea(half)
            left.rightLine = vLine
            val right = StraightArea(half)
            right.leftLine = vLine
            areas.add(left)
            areas.add(right)
        }
        lines.add(hLine)
        lines.add(vLine)
        updateLines()
        sortAreas()
        addStep(1, position, null, 2).apply {
            this.hRatio = hRatio
            this.vRatio = vRatio
        }
    }

    /** Cuts the area into (hSize + 1) rows and (vSize + 1) columns of equal size. */
    fun cutGrid(position: Int, hSize: Int, vSize: Int) {
        val area = areas[position] as StraightArea
        areas.remove(area)
        val rows = ArrayList<StraightArea>()
        var rest = area
        for (i in 0 until hSize) {
            val (line, first, second) =
                split(rest, QueShotLine.Direction.HORIZONTAL, 1f / (hSize + 1 - i))
            lines.add(line)
            rows.add(first)
            rest = second
        }
        rows.add(rest)
        for (row in rows) {
            var cell = row
            for (j in 0 until vSize) {
                val (line, first, second) =
                    split(cell, QueShotLine.Direction.VERTICAL, 1f / (vSize + 1 - j))
                lines.add(line)
                areas.add(first)
                cell = second
            }
            areas.add(cell)
        }
        updateLines()
        sortAreas()
        addStep(2, position, null, hSize + vSize).apply {
            this.hSize = hSize
            this.vSize = vSize
        }
    }

    /** Cuts the area into [part] equal pieces side by side along [direction]. */
    fun cutEqualPart(position: Int, part: Int, direction: QueShotLine.Direction) {
        val area = areas[position] as StraightArea
        areas.remove(area)
        var rest = area
        for (i in 0 until part - 1) {
            val (line, first, second) = split(rest, direction, 1f / (part - i))
            lines.add(line)
            areas.add(first)
            rest = second
        }
        areas.add(rest)
        updateLines()
        sortAreas()
        addStep(3, position, direction, part - 1).part = part
    }
}
