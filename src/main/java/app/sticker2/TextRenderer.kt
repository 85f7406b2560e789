/*
 * Holds the paints, layouts and geometry a text sticker uses to draw its text, either as a
 * straight layout or bent along a circular arc. refreshPaint copies the sticker's style (font,
 * bold/italic, underline, strike, spacing, size) onto textPaint and then onto borderPaint, and
 * applyEffect puts the shadow or neon effect on exactly one of the two paints. measureBounds sizes
 * the curved box from the text width and the curve angle, and curvedPath rebuilds the same arc
 * inside the sticker's current size for drawText and drawBorder. Typefaces are cached per font
 * path across all renderers.
 */
package app.sticker2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.StaticLayout
import android.text.TextPaint
import android.util.TypedValue
import com.allelix.foto.collagemaker.R
import sticker.entity.TextEffect
import sticker.entity.TextStyle
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

/**
 * Text side of a [TextSticker]: the fill and border paints, the straight layouts and the curved
 * drawing along an arc. The background side is [BackgroundRenderer].
 */
class TextRenderer(val sticker: TextSticker) : EffectPainter() {

    private val displayMetrics = sticker.context.resources.displayMetrics

    /**
     * Both limits are truncated to whole pixels; at a scaled density of 2, 6sp gives 12f and 150sp
     * gives 300f.
     */
    val minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6f, displayMetrics).toInt().toFloat()
    val maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 150f, displayMetrics).toInt().toFloat()
    /**
     * Lower limit for both the width and the height measureBounds returns.
     */
    val minCurvedBound = sticker.context.resources.getDimension(R.dimen.min_curved_bound_size)

    /** Line spacing multiplier of the layouts; the extra spacing comes from the style. */
    val lineMultiplier = 1f

    /** Knocks the text out of the background when the inner fill is off. */
    val xfermode: Lazy<PorterDuffXfermode> = lazy { PorterDuffXfermode(PorterDuff.Mode.DST_OUT) }

    /**
     * The 31sp size is only a starting value, since refreshPaint replaces textSize with the
     * style's size.
     */
    val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 31f, displayMetrics).toInt().toFloat()
        color = Color.BLACK
    }

    val borderPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    /**
     * drawText draws staticLayout only for straight text, and a null layout draws nothing.
     */
    var staticLayout: StaticLayout? = null
    var borderLayout: StaticLayout? = null

    /**
     * gradientBounds returns this same instance on every call, so callers share and change one
     * box.
     */
    private val gradientRect = RectF()

    /** The box a gradient fill is stretched over. */
    fun gradientBounds(): RectF = gradientRect

    /**
     * With a border the effect goes on the border paint only, so it is drawn once.
     */
    fun applyEffect() {
        // The other paint is given NoTextEffect so that switching the border on or off clears the
        // shadow it had before.
        if (sticker.hasStroke) {
            applyTextEffect(textPaint, TextEffect.NoTextEffect)
            applyTextEffect(borderPaint, sticker.style.stateTextEffect)
        } else {
            applyTextEffect(borderPaint, TextEffect.NoTextEffect)
            applyTextEffect(textPaint, sticker.style.stateTextEffect)
        }
    }

    /**
     * Typeface of the font path with the bold/italic styles, and the underline/strike flags.
     */
    fun refreshPaint() {
        val styles = sticker.style.styles
        val base = loadTypeface(sticker.style.fontPath)
        val isBold = styles.any { it == TextStyle.BoldStyle }
        val isItalic = styles.any { it == TextStyle.ItalicStyle }
        val typefaceStyle = when {
            isBold && isItalic -> Typeface.BOLD_ITALIC
            isBold -> Typeface.BOLD
            isItalic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        // Typeface.create is skipped for NORMAL so the cached base typeface is used as it is.
        textPaint.typeface = if (typefaceStyle != Typeface.NORMAL) Typeface.create(base, typefaceStyle) else base
        textPaint.isStrikeThruText = styles.any { it == TextStyle.StrikeStyle }
        textPaint.isUnderlineText = styles.any { it == TextStyle.UnderScoreStyle }
        textPaint.letterSpacing = sticker.style.letterSpacing
        textPaint.textSize = sticker.style.textSize
        // This must run after textPaint is updated, so the border glyphs line up with the fill.
        borderPaint.typeface = textPaint.typeface
        borderPaint.letterSpacing = textPaint.letterSpacing
        borderPaint.textSize = textPaint.textSize
    }

    private fun loadTypeface(fontPath: String): Typeface {
        // A font that fails to load caches Typeface.DEFAULT under its path, so that path is not
        // tried again.
        return typefaces.getOrPut(fontPath) {
            try {
                if (fontPath.startsWith(ASSET_PREFIX)) {
                    Typeface.createFromAsset(sticker.context.assets, fontPath.removePrefix(ASSET_PREFIX))
                } else {
                    Typeface.createFromFile(fontPath)
                }
            } catch (e: RuntimeException) {
                Typeface.DEFAULT
            }
        }
    }

    private fun textExtent(paint: Paint): Pair<Float, Float> {
        // Newlines become spaces because curved text is drawn as a single line.
        val text = sticker.style.displayText.replace("\n", " ")
        val rect = Rect()
        paint.getTextBounds(text, 0, text.length, rect)
        return Pair(rect.width().toFloat(), rect.height().toFloat())
    }

    /**
     * Box of the curved text: the chord and the height of the arc the text runs along, plus the
     * given paddings.
     */
    fun measureBounds(verticalPadding: Float, horizontalPadding: Float): RectF {
        val (textWidth, textHeight) = textExtent(textPaint)
        val angle = abs(sticker.style.curve)
        // The diameter makes the arc length equal the text width, from arc = π·d·angle/360; for
        // example, width 314 and curve 90 give d ≈ 400.
        val diameter = (360f * textWidth / (angle * Math.PI)).toFloat()
        val half = Math.toRadians(angle / 2.0)
        // At 180° or more the chord is the full diameter and the sagitta is the radius; with d =
        // 400 and 90°, chord ≈ 282.8 and sagitta ≈ 58.6, so a text height of 40 gives a box of
        // about 362.8 by 138.6.
        val chord = if (angle >= 180f) diameter else (diameter * sin(half)).toFloat()
        val sagitta = if (angle >= 180f) diameter / 2f else (diameter / 2f * (1 - cos(half))).toFloat()
        val width = max(chord + textHeight * 2f, minCurvedBound)
        val height = max(sagitta + textHeight * 2f, minCurvedBound)
        return RectF(0f, 0f, width + horizontalPadding, height + verticalPadding)
    }

    private fun curvedPath(paint: Paint): Path {
        val (textWidth, textHeight) = textExtent(paint)
        val angle = sticker.style.curve
        val diameter = (360f * textWidth / (abs(angle) * Math.PI)).toFloat()
        // Positive curves bend the text up (arc centred on the top of the oval), negative down.
        val startAngle = (if (angle > 0f) 270f else 90f) - angle / 2f
        val bounds = RectF(0f, 0f, sticker.getWidth().toFloat(), sticker.getHeight().toFloat())
        val left = bounds.centerX() - diameter / 2f
        // The oval is placed so the band of arc and text is centred vertically in the sticker.
        val top: Float = if (angle > 0f) bounds.centerY() - textHeight / 2f + sagittaOf(diameter, angle) / 2f
        else bounds.centerY() + textHeight / 2f - sagittaOf(diameter, angle) / 2f - diameter
        val oval = RectF(left, top, left + diameter, top + diameter)
        return Path().apply { addArc(oval, startAngle, angle) }
    }

    /**
     * This must match the sagitta in measureBounds, or the drawn arc and the measured box would
     * differ.
     */
    private fun sagittaOf(diameter: Float, angle: Float): Float {
        val a = abs(angle)
        return if (a >= 180f) diameter / 2f else (diameter / 2f * (1 - cos(Math.toRadians(a / 2.0)))).toFloat()
    }

    fun drawText(canvas: Canvas) {
        if (sticker.isCurved) {
            canvas.drawTextOnPath(sticker.style.displayText.replace("\n", " "), curvedPath(textPaint), 0f, 0f, textPaint)
        } else {
            staticLayout?.draw(canvas)
        }
    }

    /**
     * Unlike drawText, this does not check isCurved, and the path is measured with the given
     * paint.
     */
    fun drawBorder(canvas: Canvas, paint: TextPaint) {
        canvas.drawTextOnPath(sticker.style.displayText.replace("\n", " "), curvedPath(paint), 0f, 0f, paint)
    }

    companion object {
        const val ASSET_PREFIX = "file:///android_asset/"
        private val typefaces = HashMap<String, Typeface>()
    }
}
