/*
 * Lists four corners, plus NONE, that DraggingCorner can carry.
 */
package crop.handle

enum class Corner {
    NONE,
    TOP_RIGHT,
    TOP_LEFT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT
}
