package app.editor.effects

import serialization.FieldKey

/**
 * Flips default to 1, not 0, unlike rotation; new instances rely on that.
 */
data class StateBackgroundRotation(
    @FieldKey("rotation")
    var rotation: Int = 0,
    @FieldKey("flipH")
    var flipH: Int = 1,
    @FieldKey("flipV")
    var flipV: Int = 1
)
