/*
 * Holds every setting of one text sticker as mutable, Gson-annotated fields with defaults. A new
 * instance is centered black text at size 31 in an asset font, with no effect, border or curve.
 * Nested settings come from the sibling types: FillColor for the text fill, TextEffect for the
 * glyph effect and TextBackground for the box behind the text. displayText gives the string to
 * show and substitutes a prompt for blank text, and toString lists every field.
 */
package sticker.entity

import com.google.gson.annotations.SerializedName

/**
 * State of one text sticker. Each SerializedName string repeats its property's name.
 */
class TextSticker {
    @SerializedName("text")
    var text = ""

    @SerializedName("alignment")
    var alignment = TextAlignment.ALIGN_CENTER

    @SerializedName("fontPath")
    var fontPath: String = "file:///android_asset/fonts/fetridge.ttf"

    /**
     * -0x1000000 is the same Int as 0xff000000, opaque black, matching SolidColor's own parameter
     * default.
     */
    @SerializedName("stateColor")
    var stateColor: FillColor = FillColor.SolidColor(-0x1000000)

    @SerializedName("stateTextEffect")
    var stateTextEffect: TextEffect = TextEffect.NoTextEffect

    /**
     * Both resize values start at 0; nothing in this class derives them from the text.
     */
    @SerializedName("resizeWidth")
    var resizeWidth = 0

    @SerializedName("resizeHeight")
    var resizeHeight = 0

    @SerializedName("textSize")
    var textSize = 31f

    @SerializedName("lineSpacing")
    var lineSpacing = 0f

    @SerializedName("letterSpacing")
    var letterSpacing = 0f

    @SerializedName("borderColor")
    var borderColor = 0

    /**
     * Starts true, so enableBorderFillInner changes nothing on a fresh instance. It matters only
     * after this flag has been set to false.
     */
    @SerializedName("borderFillInnerEnabled")
    var borderFillInnerEnabled = true

    @SerializedName("borderOpacity")
    var borderOpacity: Int = 255

    @SerializedName("borderSize")
    var borderSize = 0f

    /**
     * opacity and borderOpacity both default to 255.
     */
    @SerializedName("opacity")
    var opacity = 255

    /**
     * Nine floats, all zero until written in place. The reference never changes, and equality and
     * hashing use the array's content.
     */
    @SerializedName("matrixArray")
    val matrixArray = FloatArray(9)

    @SerializedName("layerPosition")
    var layerPosition = 0

    @SerializedName("isFlippedHorizontally")
    var isFlippedHorizontally: Boolean = false

    @SerializedName("isFlippedVertically")
    var isFlippedVertically: Boolean = false

    @SerializedName("curve")
    var curve = 0f

    @SerializedName("styles")
    var styles: List<TextStyle> = listOf()

    /**
     * Each new sticker gets its own TextBackground instance, so by default changing one sticker's
     * background does not touch another's.
     */
    @SerializedName("stateBackground")
    var stateBackground: TextBackground = TextBackground()

    @SerializedName("isLocked")
    var isLocked: Boolean = false

    @SerializedName("isVisible")
    var isVisible: Boolean = true

    /**
     * Computed on every read and has no backing field, so Gson does not store it. Text made only
     * of spaces or line breaks counts as blank; for example, "  " shows the prompt.
     */
    val displayText: String
        get() {
            return if (text.isBlank()) "Double tap to edit text" else text
        }

    fun enableBorderFillInner() {
        borderFillInnerEnabled = true
    }

    // borderOpacity is not part of equality or the hash code
    override fun equals(other: Any?): Boolean {
        // Requires exactly the same runtime class before casting, then compares fields in
        // declaration order. styles and stateBackground use their own equals, and the matrix is
        // compared element by element.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TextSticker

        if (text != other.text) return false
        if (alignment != other.alignment) return false
        if (fontPath != other.fontPath) return false
        if (stateColor != other.stateColor) return false
        if (stateTextEffect != other.stateTextEffect) return false
        if (resizeWidth != other.resizeWidth) return false
        if (resizeHeight != other.resizeHeight) return false
        if (textSize != other.textSize) return false
        if (lineSpacing != other.lineSpacing) return false
        if (letterSpacing != other.letterSpacing) return false
        if (borderColor != other.borderColor) return false
        if (borderFillInnerEnabled != other.borderFillInnerEnabled) return false
        if (borderSize != other.borderSize) return false
        if (opacity != other.opacity) return false
        if (!matrixArray.contentEquals(other.matrixArray)) return false
        if (layerPosition != other.layerPosition) return false
        if (isFlippedHorizontally != other.isFlippedHorizontally) return false
        if (isFlippedVertically != other.isFlippedVertically) return false
        if (curve != other.curve) return false
        if (styles != other.styles) return false
        if (stateBackground != other.stateBackground) return false
        if (isLocked != other.isLocked) return false
        if (isVisible != other.isVisible) return false

        return true
    }

    /**
     * Hashes the same fields equals compares. Changing any of them after the sticker is stored in
     * a hashed set or map leaves it under its old hash.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + fontPath.hashCode()
        result = 31 * result + stateColor.hashCode()
        result = 31 * result + stateTextEffect.hashCode()
        result = 31 * result + resizeWidth
        result = 31 * result + resizeHeight
        result = 31 * result + textSize.hashCode()
        result = 31 * result + lineSpacing.hashCode()
        result = 31 * result + letterSpacing.hashCode()
        result = 31 * result + borderColor
        result = 31 * result + borderFillInnerEnabled.hashCode()
        result = 31 * result + borderSize.hashCode()
        result = 31 * result + opacity
        result = 31 * result + matrixArray.contentHashCode()
        result = 31 * result + layerPosition
        result = 31 * result + isFlippedHorizontally.hashCode()
        result = 31 * result + isFlippedVertically.hashCode()
        result = 31 * result + curve.hashCode()
        result = 31 * result + styles.hashCode()
        result = 31 * result + stateBackground.hashCode()
        result = 31 * result + isLocked.hashCode()
        result = 31 * result + isVisible.hashCode()
        return result
    }

    /**
     * Unlike equals, this includes borderOpacity, so two equal stickers can print differently.
     */
    override fun toString(): String {
        return "StateTextSticker(text=$text, alignment=$alignment, fontPath=$fontPath, stateColor=$stateColor, stateTextEffect=$stateTextEffect, resizeWidth=$resizeWidth, resizeHeight=$resizeHeight, textSize=$textSize, lineSpacing=$lineSpacing, letterSpacing=$letterSpacing, borderColor=$borderColor, borderFillInnerEnabled=$borderFillInnerEnabled, borderOpacity=$borderOpacity, borderSize=$borderSize, opacity=$opacity, matrixArray=${matrixArray.contentToString()}, layerPosition=$layerPosition, isFlippedHorizontally=$isFlippedHorizontally, isFlippedVertically=$isFlippedVertically, curve=$curve, styles=$styles, stateBackground=$stateBackground, isLocked=$isLocked, isVisible=$isVisible)"
    }

}
