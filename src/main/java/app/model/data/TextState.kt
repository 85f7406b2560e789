package app.model.data

import android.graphics.Color
import android.graphics.PointF
import com.google.gson.annotations.SerializedName
import sticker.entity.FillColor
import sticker.entity.TextAlignment
import sticker.entity.TextEffect
import sticker.entity.TextStyle

/**
 * Saved state of an editor text sticker (app.sticker3.TextSticker): the text and its look, the
 * box behind it ([style]) and the sticker's place on the canvas.
 */
class TextState {
    @SerializedName("text")
    var text: String = ""

    @SerializedName("textColor")
    var textColor: FillColor = FillColor.SolidColor(Color.BLACK)

    @SerializedName("textEffect")
    var textEffect: TextEffect = TextEffect.NoTextEffect

    @SerializedName("fontPath")
    var fontPath: String = "file:///android_asset/fonts/fetridge.ttf"

    @SerializedName("styles")
    var styles: List<TextStyle> = listOf()

    @SerializedName("alignment")
    var alignment: TextAlignment = TextAlignment.ALIGN_CENTER

    @SerializedName("textSize")
    var textSize: Float = 0f

    @SerializedName("letterSpacing")
    var letterSpacing: Float = 0f

    @SerializedName("lineSpacing")
    var lineSpacing: Float = 0f

    @SerializedName("alpha")
    var alpha: Int = 255

    /** Text box size, kept 100 smaller than the content bounds (see TextSticker.updateSize). */
    @SerializedName("boxWidth")
    var boxWidth: Int = 0

    @SerializedName("boxHeight")
    var boxHeight: Int = 0

    /** Curve of the text in degrees; 0 keeps it straight. */
    @SerializedName("curveAngle")
    var curveAngle: Float = 0f

    @SerializedName("center")
    var center: PointF = PointF()

    /** Outline of the letters (colour 0 or radius 0 = none). */
    @SerializedName("shadowColor")
    var shadowColor: Int = 0

    @SerializedName("shadowRadius")
    var shadowRadius: Float = 0f

    /** False cuts the text out of the box behind it. */
    @SerializedName("isOpaque")
    var isOpaque: Boolean = true

    @SerializedName("style")
    var style: BoxStyle = BoxStyle()

    /** The border panel's fill switch (kept with the text). */
    @SerializedName("isFillEnabled")
    var isFillEnabled: Boolean = false

    fun isChecked(): Boolean = isFillEnabled

    fun setChecked(checked: Boolean) {
        isFillEnabled = checked
    }

    @SerializedName("backgroundColor")
    var backgroundColor: Int = 0

    @SerializedName("flippedHorizontally")
    var flippedHorizontally: Boolean = false

    @SerializedName("flippedVertically")
    var flippedVertically: Boolean = false

    @SerializedName("locked")
    var locked: Boolean = false

    @SerializedName("visible")
    var visible: Boolean = true

    @SerializedName("matrixValues")
    var matrixValues: FloatArray = FloatArray(9)

    /** Non-zero while the text is curved. */
    fun getAutoSize(): Float = curveAngle

    /** A new fill puts the text back inside the box (not cut out). */
    fun setAutoSize(opaque: Boolean) {
        isOpaque = opaque
    }

    fun setCurve(angle: Float) {
        curveAngle = angle
    }

    /** Curves the text by [curve] degrees (the curve panel). */
    fun applyDefaultStyle(curve: Float) {
        curveAngle = curve
    }

    /** The box behind the text (paddings, corner rounding). */
    val padding: BoxStyle
        get() = style

    /** The font file of the text ([fontPath]; TextProvider re-assigns it to load the typeface). */
    var path: String
        get() = fontPath
        set(value) {
            fontPath = value
        }

    /** The box paddings as the padding panel reads them (ActionMapper kind 7). */
    val horizontalPadding: Float
        get() = style.paddingX

    val verticalPadding: Float
        get() = style.paddingY

    fun effect(): TextEffect = textEffect

    /** Box width / height as the resize sliders show them. */
    fun width(): Int = boxWidth

    fun height(): Int = boxHeight

    fun textSize(): Float = textSize

    fun lineSpacing(): Float = lineSpacing

    fun letterSpacing(): Float = letterSpacing

    /** The text fill. */
    fun current(): FillColor = textColor

    fun getOpacity(): Int = alpha

    /**
     * The box behind the text: fill, border, its effect, paddings and corner rounding (percent of
     * half the shorter side).
     */
    class BoxStyle {
        @SerializedName("fillColor")
        var fillColor: FillColor = FillColor.SolidColor(Color.TRANSPARENT)

        @SerializedName("effect")
        var effect: TextEffect = TextEffect.NoTextEffect

        @SerializedName("strokeWidth")
        var strokeWidth: Float = 0f

        @SerializedName("strokeColor")
        var strokeColor: Int = 0

        @SerializedName("alpha")
        var alpha: Int = 255

        @SerializedName("paddingX")
        var paddingX: Float = 0f

        @SerializedName("paddingY")
        var paddingY: Float = 0f

        @SerializedName("roundRadiusPercent")
        var roundRadiusPercent: Float = 0f

        /** [paddingY] / [paddingX] under the panel's names. */
        var vertical: Float
            get() = paddingY
            set(value) {
                paddingY = value
            }

        var horizontal: Float
            get() = paddingX
            set(value) {
                paddingX = value
            }

        /** [roundRadiusPercent] as a slider value. */
        var cornerRadius: Int
            get() = roundRadiusPercent.toInt()
            set(value) {
                roundRadiusPercent = value.toFloat()
            }
    }
}
