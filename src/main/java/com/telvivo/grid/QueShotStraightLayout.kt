/*
 * Builds a straight collage layout by applying each area info of a QueShotInfo in list order, with
 * the id taken from that info.
 */
package com.telvivo.grid

import com.telvivo.grid.lineInfo.QueShotInfo
import com.telvivo.layer.straight.StraightCollageLayout

import area.CrossInfo
import area.CutGridInfo
import area.CutPartInfo
import area.StraightLineInfo

class QueShotStraightLayout(val queShotInfo: QueShotInfo) : StraightCollageLayout() {

    override fun getId(): String = queShotInfo.id
    override fun layout() {
        for (e in queShotInfo.areaInfo) {
            // Only the four listed info types change the layout, and any other type is skipped.
            when (e) {
                is CrossInfo -> addCross(e.position, e.hRatio, e.vRatio)
                is StraightLineInfo -> addLine(e.position, e.direction, e.ratio)
                is CutGridInfo -> cutGrid(e.position, e.hSize, e.vSize)
                is CutPartInfo -> cutEqualPart(e.position, e.part, e.direction)
            }
        }
    }

}
