/*
 * Builds a slant collage layout by applying the area infos of a QueShotInfo in list order, and
 * takes its id from the same info.
 */
package com.telvivo.grid

import com.telvivo.grid.lineInfo.QueShotInfo
import com.telvivo.layer.slant.SlantCollageLayout

import area.CrossInfo
import area.SlantCutInfo
import area.SlantLineInfo
import area.StraightLineInfo

class QueShotSlantLayout(val queShotInfo: QueShotInfo) : SlantCollageLayout() {

    override fun getId(): String = queShotInfo.id

    override fun layout() {
        for (e in queShotInfo.areaInfo) {
            // Infos of other types are skipped, and a StraightLineInfo becomes a slant line with
            // its single ratio at both ends.
            when (e) {
                is CrossInfo -> addCross(e.position, e.hRatio, e.vRatio, e.hEndRatio, e.vEndRatio)
                is SlantCutInfo -> cutGrid(e.position, e.hSize, e.vSize)
                is SlantLineInfo -> addLine(e.position, e.direction, e.startRatio, e.endRatio)
                is StraightLineInfo -> addLine(
                    e.position,
                    e.direction,
                    e.ratio,
                    e.ratio
                )
            }
        }
    }
}
