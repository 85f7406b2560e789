/*
 * Holds one span, given by its start and end bounds, together with a colour int; toString prints
 * it as Info: start-end (color).
 */
package app.model.data

import com.google.gson.annotations.SerializedName

data class ColorRange(
    @SerializedName("startInclusive") val startInclusive: Int,
    @SerializedName("endExclusive") val endExclusive: Int,
    @SerializedName("color") val color: Int,
) {
    override fun toString(): String {
        return "Info: $startInclusive-$endExclusive ($color)"
    }
}
