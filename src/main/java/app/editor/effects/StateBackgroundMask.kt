/*
 * Stores which edge a background mask uses, written by Gson under the "type" key.
 */
package app.editor.effects

import com.google.gson.annotations.SerializedName

data class StateBackgroundMask(
    @SerializedName("type")
    var type: Edge = Edge.NONE
)
