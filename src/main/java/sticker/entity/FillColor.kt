package sticker.entity

import ka.b_2

/**
 * Sealed, so a when over FillColor is exhaustive across these five variants. Their data-class
 * equality is what sticker equality relies on.
 */
sealed class FillColor {

    data class Palette(

        @b_2("colorDataPalette")
        var colorDataPalette: List<ColorData> = listOf()
    ) : FillColor()

    /**
     * The toInt() wraps the out-of-range literal to -16777216, the same value as -0x1000000.
     */
    data class SolidColor(

        @b_2("color")
        var color: Int = 0xff000000.toInt()
    ) : FillColor() {
        override fun toString(): String {
            return "Color(color=$color)"
        }
    }

    data class Gradient(

        @b_2("angle")
        var angle: Int = 0,

        @b_2("colors")
        var colors: List<Int> = listOf()
    ) : FillColor() {
        override fun toString(): String {
            return "GradientCode(angle=$angle, colors=$colors)"
        }
    }

    data class GradientImage(

        @b_2("gradientPath")
        var gradientPath: String = ""
    ) : FillColor()

    data class WordColor(

        @b_2("spansInfo")
        var spansInfo: List<SpanInfo> = listOf()
    ) : FillColor() {
        override fun toString(): String {
            return "Word(spansInfo=$spansInfo)"
        }
    }

}
