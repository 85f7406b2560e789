package app.model.data

import com.google.gson.annotations.SerializedName

/**
 * How a sticker or text is coloured: one colour, a coded gradient, a gradient image, a palette
 * cycled over the letters, one colour per word, or colour ranges over the characters. Saved with
 * Gson under the subtype labels of editstate.EditStateJson.
 */
sealed class StateColor {

    data class StateColorSolid(@SerializedName("color") val color: Int) : StateColor()

    /** A linear gradient of [colors] at [angle] degrees. */
    data class StateColorGradientCode(
        @SerializedName("angle") val angle: Int,
        @SerializedName("colors") val colors: List<Int>,
    ) : StateColor()

    /** A gradient drawn from the image at [path] (an asset or file path). */
    data class StateColorGradientImage(@SerializedName("path") val path: String) : StateColor()

    /** [colors] repeated over the letters. */
    data class StateColorPalette(@SerializedName("colors") val colors: List<Int>) : StateColor()

    /** [colors] repeated over the words. */
    data class StateColorWord(@SerializedName("colors") val colors: List<Int>) : StateColor()

    /** One colour per character range. */
    data class Ranges(@SerializedName("ranges") val ranges: List<ColorRange>) : StateColor()
}
