/*
 * Lists the four corners; ALL_SIDES holds every one and TOP_SIDES only the two top corners.
 */
package app.corner

import java.util.EnumSet

enum class CornerPosition {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT;

    companion object {
        val ALL_SIDES: EnumSet<CornerPosition> = EnumSet.allOf(CornerPosition::class.java)
        val TOP_SIDES: EnumSet<CornerPosition> = EnumSet.of(TOP_LEFT, TOP_RIGHT)
    }
}
