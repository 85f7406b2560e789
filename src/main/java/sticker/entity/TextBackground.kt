/*
 * Holds the styling of the box behind a text sticker: fill, border, opacity, corner rounding,
 * padding and an optional effect. All eight fields are mutable with defaults, and equals and
 * hashCode each cover all of them.
 */
package sticker.entity

import com.google.gson.annotations.SerializedName

class TextBackground {
    /**
     * Default SolidColor(0) has alpha 0 as an ARGB int, unlike the opaque default of SolidColor's
     * own parameter.
     */
    @SerializedName("backgroundColor")
    var backgroundColor: FillColor = FillColor.SolidColor(0)

    @SerializedName("borderColor")
    var borderColor = 0

    @SerializedName("borderSize")
    var borderSize = 0f

    @SerializedName("opacity")
    var opacity: Int = 255

    @SerializedName("roundCornerPercent")
    var roundCornerPercent = 0f

    @SerializedName("verticalPadding")
    var verticalPadding = 0f

    @SerializedName("horizontalPadding")
    var horizontalPadding = 0f

    /**
     * Defaults to the single NoTextEffect object rather than to null.
     */
    @SerializedName("effect")
    var effect: TextEffect = TextEffect.NoTextEffect

    /**
     * Combines the eight fields with the multiply-by-31 step. opacity.hashCode() on an Int is the
     * value itself, the same as adding it directly.
     */
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + borderColor
        result = 31 * result + borderSize.hashCode()
        result = 31 * result + opacity.hashCode()
        result = 31 * result + roundCornerPercent.hashCode()
        result = 31 * result + verticalPadding.hashCode()
        result = 31 * result + horizontalPadding.hashCode()
        result = 31 * result + effect.hashCode()
        return result
    }

    override fun toString(): String {
        return "StateTextBackground(backgroundColor=$backgroundColor, borderColor=$borderColor, borderSize=$borderSize, opacity=$opacity, roundCornerPercent=$roundCornerPercent, verticalPadding=$verticalPadding, horizontalPadding=$horizontalPadding, effect=$effect)"
    }


    /**
     * Uses an is-check instead of a class comparison, which smart-casts other so that no explicit
     * cast is needed. The class is final, so both checks accept the same objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextBackground) return false

        if (backgroundColor != other.backgroundColor) return false
        if (borderColor != other.borderColor) return false
        if (!borderSize.equals(other.borderSize)) return false
        if (opacity != other.opacity) return false
        if (!roundCornerPercent.equals(other.roundCornerPercent)) return false
        if (!verticalPadding.equals(other.verticalPadding)) return false
        if (!horizontalPadding.equals(other.horizontalPadding)) return false
        if (effect != other.effect) return false

        return true
    }


}
