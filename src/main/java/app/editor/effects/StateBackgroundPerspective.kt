package app.editor.effects

import com.google.gson.annotations.SerializedName

/**
 * Both axes default to 0f; data-class equality compares these floats exactly.
 */
data class StateBackgroundPerspective(
    @SerializedName("vertical")
    var vertical: Float = 0f,
    @SerializedName("horizontal")
    var horizontal: Float = 0f
) {
    /** Same as [vertical]. */
    var verticalAngle: Float
        get() = vertical
        set(value) { vertical = value }

    /** The horizontal shift, as the editor's data binding reads it. */
    fun getX(): Float = horizontal

    /** The vertical shift, as the editor's data binding reads it. */
    fun getY(): Float = vertical

    /** Same as [horizontal]. */
    var horizontalAngle: Float
        get() = horizontal
        set(value) { horizontal = value }
}
