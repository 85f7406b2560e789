/*
 * Pairs a frame id with its file path for Gson, while the transient drawable field stays out of
 * the JSON.
 */
package app.editor.effects

import android.graphics.drawable.Drawable
import com.google.gson.annotations.SerializedName

data class StateBackgroundFrame(
    @SerializedName("id")
    val id: String,
    @SerializedName("filePath")
    var filePath: String,
) {
    @Transient
    @JvmField
    var drawable: Drawable? = null
}
