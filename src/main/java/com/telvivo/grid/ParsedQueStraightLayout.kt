/*
 * Rebuilds a straight collage layout by replaying the parsed steps of a QueShotLayout.Info in
 * order. Types 0 to 3 go to the base class's line, cross, grid and equal-part cuts. Type 4 is
 * built here as four lines round a centre square and then recorded as a new step. A running index
 * into lineInfos moves on by each step's lineCount.
 */
package com.telvivo.grid

import android.graphics.PointF
import android.util.Pair
import com.telvivo.layer.straight.StraightArea
import com.telvivo.layer.straight.StraightCollageLayout
import geometry.GridLine

class ParsedQueStraightLayout(val info: QueShotLayout.Info) : StraightCollageLayout() {
    override fun layout() {
        var index = 0
        val size = info.steps.size
        for (stepIndex in 0 until size) {
            var lineInfo = info.steps[stepIndex]
            when (lineInfo.type) {
                2 -> cutGrid(lineInfo.position, lineInfo.hSize, lineInfo.vSize)
                1 -> addCross(lineInfo.position, lineInfo.hRatio, lineInfo.vRatio)
                // Only the start ratio of the line info at the running index is used.
                0 -> addLine(lineInfo.position, lineInfo.direction(), info.lineInfos[index].startRatio())
                3 -> cutEqualPart(lineInfo.position, lineInfo.part, lineInfo.direction())
                4 -> {
                    // Splits the area into five pieces with four lines around a centre square
                    val area = areas[lineInfo.position] as StraightArea
                    // The split area is taken out of the list, and the five pieces built below
                    // take its place.
                    areas.remove(area)

                    val addLines: MutableList<GridLine> = ArrayList()
                    val resultAreas: MutableList<StraightArea> = ArrayList()

                    val width = area.width()
                    val height = area.height()
                    val left = area.left()
                    val top = area.top()

                    // p5 to p8 are the centre square's corners at the thirds, and p1 to p4 are
                    // where the lines meet the outer edges. For a 300 by 300 area at the origin,
                    // p1 is (0,100) and p6 is (200,100).
                    val p1 = PointF(left, height / 3.0f + top)
                    val p2 = PointF(left + width / 3.0f * 2.0f, top)
                    val p3 = PointF(width + left, top + height / 3.0f * 2.0f)
                    val p4 = PointF(left + width * 1.0f / 3.0f, top + height)
                    val p5 = PointF(left + width * 1.0f / 3.0f, top + height / 3.0f)
                    val p6 = PointF(left + width / 3.0f * 2.0f, top + height / 3.0f)
                    val p7 = PointF(left + width / 3.0f * 2.0f, top + height / 3.0f * 2.0f)
                    val p8 = PointF(left + width * 1.0f / 3.0f, top + height / 3.0f * 2.0f)

                    // Each line runs from an outer edge to another new line: line1 across at one
                    // third height, line2 down at two thirds width, line3 across at two thirds
                    // height, and line4 down at one third width.
                    val line1 = GridLine(p1, p6)
                    val line2 = GridLine(p2, p7)
                    val line3 = GridLine(p8, p3)
                    val line4 = GridLine(p5, p4)

                    // Each line's start and end lines are the lines it touches, and its min and
                    // max side lines are the parallel lines on either side of it.
                    line1.startLine = area.leftLine
                    line1.endLine = line2
                    line1.minSideLine = area.topLine
                    line1.maxSideLine = line3

                    line2.startLine = area.topLine
                    line2.endLine = line3
                    line2.minSideLine = line4
                    line2.maxSideLine = area.rightLine

                    line3.startLine = line4
                    line3.endLine = area.rightLine
                    line3.minSideLine = line1
                    line3.maxSideLine = area.bottomLine

                    line4.startLine = line1
                    line4.endLine = area.bottomLine
                    line4.minSideLine = area.leftLine
                    line4.maxSideLine = line2

                    addLines.add(line1)
                    addLines.add(line2)
                    addLines.add(line3)
                    addLines.add(line4)

                    // Each piece copies the original edges and swaps in new lines. In the 300 by
                    // 300 example the pieces cover x 0-200 y 0-100, x 200-300 y 0-200, x 0-100 y
                    // 100-300, the centre 100-200 square, and x 100-300 y 200-300.
                    val piece1 = StraightArea(area)
                    piece1.rightLine = line2
                    piece1.bottomLine = line1
                    resultAreas.add(piece1)

                    val piece2 = StraightArea(area)
                    piece2.leftLine = line2
                    piece2.bottomLine = line3
                    resultAreas.add(piece2)

                    val piece3 = StraightArea(area)
                    piece3.rightLine = line4
                    piece3.topLine = line1
                    resultAreas.add(piece3)

                    val piece4 = StraightArea(area)
                    piece4.topLine = line1
                    piece4.rightLine = line2
                    piece4.leftLine = line4
                    piece4.bottomLine = line3
                    resultAreas.add(piece4)

                    val piece5 = StraightArea(area)
                    piece5.leftLine = line4
                    piece5.topLine = line3
                    resultAreas.add(piece5)

                    val splitInfo = Pair(addLines, resultAreas)
                    lines.addAll(splitInfo.first)
                    areas.addAll(splitInfo.second)
                    sortAreas()
                    updateLines()

                    // Records the split in this layout's own steps as a type 4 step with four
                    // lines.
                    val addInfo = QueShotLayout.Step()
                    addInfo.lineCount = addLines.size
                    addInfo.type = 4
                    addInfo.position = lineInfo.position
                    steps.add(addInfo)
                }

                else -> {}
            }
            // The index moves on for every step, including unknown types that change nothing.
            index += lineInfo.lineCount
        }
    }

    override fun getId(): String {
        return info.id
    }
}
