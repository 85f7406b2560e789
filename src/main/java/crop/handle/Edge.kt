/*
 * Lists four edges, plus NONE, that DraggingEdge can carry.
 */
package crop.handle

enum class Edge {
    NONE,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
