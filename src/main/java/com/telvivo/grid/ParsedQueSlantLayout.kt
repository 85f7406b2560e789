/*
 * Rebuilds a slant collage layout by replaying the parsed steps of a QueShotLayout.Info in order:
 * a step can cut a grid, add a cross or add a slanted line, and the layout id comes from the info.
 */
package com.telvivo.grid

import com.telvivo.layer.slant.SlantCollageLayout

class ParsedQueSlantLayout(val info: QueShotLayout.Info) : SlantCollageLayout() {
    override fun layout() {
        val size = info.steps.size
        var index = 0
        for (i in 0 until size) {
            val lineInfo = info.steps[i]
            when (lineInfo.type) {
                2 -> cutGrid(lineInfo.position, lineInfo.hSize, lineInfo.vSize)
                // Crosses always split at the centre here, whatever ratios the step carries.
                1 -> addCross(lineInfo.position, 0.5f, 0.5f, 0.5f, 0.5f)
                0 -> addLine(
                    lineInfo.position,
                    lineInfo.direction(),
                    info.lineInfos[index].startRatio(),
                    info.lineInfos[index].endRatio()
                )
            }
            // Line infos follow the lines in the order they were added; a step adds lineCount of them.
            index += lineInfo.lineCount
        }
    }

    override fun getId(): String {
        return info.id
    }
}
