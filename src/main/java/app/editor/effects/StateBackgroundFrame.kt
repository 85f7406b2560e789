package app.editor.effects

import android.graphics.drawable.Drawable
import serialization.FieldKey

data class StateBackgroundFrame(
    @FieldKey("id")
    val id: String,
    @FieldKey("filePath")
    var filePath: String,
) {
    /**
     * drawable sits in the body, so equals, hashCode and copy skip it; copies start null.
     */
    @Transient
    var drawable: Drawable? = null
}
