/*
 * Describes the effect applied to text or its background: a shadow with color, radius and x/y
 * offsets, a neon effect with color and radius, or none. The two variants with state write equals
 * and hashCode by hand over all their fields. NoTextEffect is a single object shared by every
 * reference to it.
 */
package sticker.entity

import com.google.gson.annotations.SerializedName

sealed class TextEffect {

    class ShadowTextEffect(
        @SerializedName("color")
        var color: Int,
        @SerializedName("radius")
        var radius: Float,
        @SerializedName("dx")
        var dx: Float,
        @SerializedName("dy")
        var dy: Float
    ) : TextEffect() {
        /**
         * Gives a no-argument way to build a shadow: color 0, radius 5 and both offsets 5.
         */
        constructor() : this(0x0, 5f, 5f, 5f)

        override fun hashCode(): Int {
            var result = color
            result = 31 * result + radius.hashCode()
            result = 31 * result + dx.hashCode()
            result = 31 * result + dy.hashCode()
            return result
        }

        override fun toString(): String {
            return "ShadowTextEffect(color=$color, radius=$radius, dx=$dx, dy=$dy)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShadowTextEffect) return false

            if (color != other.color) return false
            if (!radius.equals(other.radius)) return false
            if (!dx.equals(other.dx)) return false
            if (!dy.equals(other.dy)) return false

            return true
        }
    }

    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor giving
     * color 0 and radius 16.
     */
    class NeonTextEffect(
        @SerializedName("color")
        var color: Int = 0x0,
        @SerializedName("radius")
        var radius: Float = 16f
    ) : TextEffect() {
        override fun toString(): String {
            return "NeonTextEffect(color=$color, radius=$radius)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NeonTextEffect) return false

            if (color != other.color) return false
            if (!radius.equals(other.radius)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = color
            result = 31 * result + radius.hashCode()
            return result
        }
    }

    /**
     * Has no state and no equals override, so comparisons rely on identity.
     */
    object NoTextEffect : TextEffect()
}
