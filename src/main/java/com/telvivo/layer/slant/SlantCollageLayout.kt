package com.telvivo.layer.slant

import com.telvivo.grid.QueShotLine
import com.telvivo.layer.straight.StraightCollageLayout

/**
 * Grid layout described with slanted cuts (a start and an end ratio per line). Areas are kept
 * rectangular: each slanted line is placed at the mean of its two ratios.
 */
abstract class SlantCollageLayout : StraightCollageLayout() {

    fun addLine(position: Int, direction: QueShotLine.Direction, startRatio: Float, endRatio: Float) {
        addLine(position, direction, (startRatio + endRatio) / 2f)
    }

    fun addCross(position: Int, hRatio: Float, vRatio: Float, hEndRatio: Float, vEndRatio: Float) {
        addCross(position, (hRatio + hEndRatio) / 2f, (vRatio + vEndRatio) / 2f)
    }
}
