package sticker.entity

import ka.b_2

/**
 * State of one text sticker. Each b_2 string repeats its property's name.
 */
class TextSticker {
    @b_2("text")
    var text = ""

    @b_2("alignment")
    var alignment = TextAlignment.ALIGN_CENTER

    /**
     * Uses the Android asset URI scheme, so the default font is read from the app's bundled
     * assets.
     */
    @b_2("fontPath")
    var fontPath: String = "file:///android_asset/fonts/fetridge.ttf"

    /**
     * -0x1000000 is the same Int as FillColor.SolidColor's default, 0xff000000.toInt().
     */
    @b_2("stateColor")
    var stateColor: FillColor = FillColor.SolidColor(-0x1000000)

    @b_2("stateTextEffect")
    var stateTextEffect: TextEffect = TextEffect.NoTextEffect

    @b_2("resizeWidth")
    var resizeWidth = 0

    @b_2("resizeHeight")
    var resizeHeight = 0

    @b_2("textSize")
    var textSize = 31f

    @b_2("lineSpacing")
    var lineSpacing = 0f

    @b_2("letterSpacing")
    var letterSpacing = 0f

    @b_2("borderColor")
    var borderColor = 0

    @b_2("borderFillInnerEnabled")
    var borderFillInnerEnabled = true

    @b_2("borderOpacity")
    var borderOpacity: Int = 255

    @b_2("borderSize")
    var borderSize = 0f

    @b_2("opacity")
    var opacity = 255

    /**
     * Always nine floats, changed in place. equals and hashCode compare the contents, not the
     * array reference.
     */
    @b_2("matrixArray")
    val matrixArray = FloatArray(9)

    @b_2("layerPosition")
    var layerPosition = 0

    @b_2("isFlippedHorizontally")
    var isFlippedHorizontally: Boolean = false

    @b_2("isFlippedVertically")
    var isFlippedVertically: Boolean = false

    @b_2("curve")
    var curve = 0f

    /**
     * Starts empty and read-only. To change the styles, assign a new list.
     */
    @b_2("styles")
    var styles: List<TextStyle> = listOf()

    /**
     * Each TextSticker gets its own TextBackground, so changing one sticker's background never
     * touches another's.
     */
    @b_2("stateBackground")
    var stateBackground: TextBackground = TextBackground()

    @b_2("isLocked")
    var isLocked: Boolean = false

    @b_2("isVisible")
    var isVisible: Boolean = true

    val displayText: String
        get() {
            // isBlank covers empty and whitespace-only text, so "  " also shows the placeholder.
            // text itself stays unchanged.
            return if (text.isBlank()) "Double tap to edit text" else text
        }

    /**
     * This only ever sets true. Turning it off needs a direct assignment.
     */
    fun enableBorderFillInner() {
        borderFillInnerEnabled = true
    }

    // borderOpacity is not part of equality or the hash code
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means a subclass instance never equals a TextSticker.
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
        // List equality compares element by element, in order.
        if (styles != other.styles) return false
        if (stateBackground != other.stateBackground) return false
        if (isLocked != other.isLocked) return false
        if (isVisible != other.isVisible) return false

        return true
    }

    /**
     * Covers the same fields as equals, leaving out borderOpacity, so stickers that differ only
     * there hash alike.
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
     * Unlike equals and hashCode, this output does include borderOpacity.
     */
    override fun toString(): String {
        return "StateTextSticker(text=$text, alignment=$alignment, fontPath=$fontPath, stateColor=$stateColor, stateTextEffect=$stateTextEffect, resizeWidth=$resizeWidth, resizeHeight=$resizeHeight, textSize=$textSize, lineSpacing=$lineSpacing, letterSpacing=$letterSpacing, borderColor=$borderColor, borderFillInnerEnabled=$borderFillInnerEnabled, borderOpacity=$borderOpacity, borderSize=$borderSize, opacity=$opacity, matrixArray=${matrixArray.contentToString()}, layerPosition=$layerPosition, isFlippedHorizontally=$isFlippedHorizontally, isFlippedVertically=$isFlippedVertically, curve=$curve, styles=$styles, stateBackground=$stateBackground, isLocked=$isLocked, isVisible=$isVisible)"
    }

}
