/*
 * Colors the characters from startInclusive up to, but not including, endExclusive with one color
 * int. Equality and the hash use all three values.
 */
package sticker.entity

import com.google.gson.annotations.SerializedName

class SpanInfo {

    @SerializedName("startInclusive")
    var startInclusive = 0

    @SerializedName("endExclusive")
    var endExclusive = 0

    @SerializedName("color")
    var color = 0

    override fun toString(): String {
        return "Info: $startInclusive-$endExclusive (${color})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpanInfo) return false

        if (startInclusive != other.startInclusive) return false
        if (endExclusive != other.endExclusive) return false
        if (color != other.color) return false

        return true
    }

    /**
     * Example: start 2, end 5, color 1 gives 2, then 31*2+5 = 67, then 31*67+1 = 2078.
     */
    override fun hashCode(): Int {
        var result = startInclusive
        result = 31 * result + endExclusive
        result = 31 * result + color
        return result
    }
}
