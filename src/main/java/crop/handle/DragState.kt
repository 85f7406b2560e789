/*
 * Four drag states; the corner and edge states hold a mutable, nullable target.
 */
package crop.handle

sealed class DragState {

    data class DraggingCorner(var corner: Corner?) : DragState()
    data class DraggingEdge(var edge: Edge?) : DragState()
    object IdleState : DragState()
    object FinishedState : DragState()
}
