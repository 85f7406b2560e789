/*
 * Holds a rotation and horizontal and vertical flip values for Gson; both flip values start at 1
 * and the rotation at 0.
 */
package app.editor.effects

import com.google.gson.annotations.SerializedName

data class StateBackgroundRotation(
    @SerializedName("rotation")
    var rotation: Int = 0,
    @SerializedName("flipH")
    var flipH: Int = 1,
    @SerializedName("flipV")
    var flipV: Int = 1
)
