package paint

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import app.text.layout2.FontSpec

/**
 * How one text layer draws: its font, alignment and the vertical offset of the text (a fraction
 * of the line height, negative moves it up).
 */
class TextPaint2(@JvmField val font: FontSpec) {

    @JvmField
    var align: Paint.Align = Paint.Align.CENTER

    @JvmField
    var offset: Float = 0f

    /** The typeface of font, loaded on first use. */
    val typeface: Typeface by lazy { font.loadTypeface() }

    /** A new anti-aliased paint with this typeface and alignment, at textSize. */
    fun newPaint(textSize: Float, color: Int): TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        this.typeface = this@TextPaint2.typeface
        this.textSize = textSize
        this.color = color
        textAlign = align
    }
}
