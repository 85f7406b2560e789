package app.editor.effects

import serialization.FieldKey

/**
 * type defaults to Edge.NONE, so an unset mask names no edge.
 */
data class StateBackgroundMask(
    @FieldKey("type")
    var type: Edge = Edge.NONE
)
