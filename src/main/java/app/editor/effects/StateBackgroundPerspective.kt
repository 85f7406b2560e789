package app.editor.effects

import serialization.FieldKey

/**
 * Both axes default to 0f; data-class equality compares these floats exactly.
 */
data class StateBackgroundPerspective(
    @FieldKey("vertical")
    var vertical: Float = 0f,
    @FieldKey("horizontal")
    var horizontal: Float = 0f
)
