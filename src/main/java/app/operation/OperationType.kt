package app.operation

/**
 * This class defines all types of item related operations.
 */

 enum class OperationType {
    /**
     * Ordinals follow declaration order, so reordering constants changes them.
     */
    CHANGE,
    NO_MORE_LOAD,
    FILTER,
    UNDO,
    ADD_SUB_ITEM,
    REM_SUB_ITEM,
    MOVE,
    LINK,
    UNLINK,
    SELECTION,
    MERGE,
    SPLIT,
    EXPANDED,
    COLLAPSED,
    SELECTED,
    UN_SELECTED
}
