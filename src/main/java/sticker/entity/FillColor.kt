/*
 * Models the ways a sticker or background can be filled: one solid ARGB color, a palette list, an
 * angled gradient of color ints, a gradient image path, or per-character colors given as spans.
 * Being sealed, a when over FillColor can cover every variant without an else branch.
 */
package sticker.entity

import app.model.ColorData
import com.google.gson.annotations.SerializedName

sealed class FillColor {

    data class Palette(

        @SerializedName("colorDataPalette")
        var colorDataPalette: List<ColorData> = listOf()
    ) : FillColor()

    /**
     * 0xff000000 fits an Int only through toInt(), which gives -16777216, opaque black.
     */
    data class SolidColor(

        @SerializedName("color")
        var color: Int = 0xff000000.toInt()
    ) : FillColor() {
        override fun toString(): String {
            return "Color(color=$color)"
        }
    }

    data class Gradient(

        @SerializedName("angle")
        var angle: Int = 0,

        @SerializedName("colors")
        var colors: List<Int> = listOf()
    ) : FillColor() {
        override fun toString(): String {
            return "GradientCode(angle=$angle, colors=$colors)"
        }
    }

    data class GradientImage(

        @SerializedName("gradientPath")
        var gradientPath: String = ""
    ) : FillColor()

    /**
     * Equality comes from the data class and compares the span lists element by element using
     * SpanInfo.equals.
     */
    data class WordColor(

        @SerializedName("spansInfo")
        var spansInfo: List<SpanInfo> = listOf()
    ) : FillColor() {
        override fun toString(): String {
            return "Word(spansInfo=$spansInfo)"
        }
    }

}
