/*
 * Holds the paints and layouts used to draw a TextSticker and draws curved text along a circular
 * arc. applyStrokeStyle, applyTextColors, applyTypeface and applyTextColor copy settings from the
 * sticker's state into textPaint and strokePaint; applyTypeface and applyTextColor can also write
 * back to that state. computeBounds and drawGaltaRen both measure the text as a single line and
 * ask CurveBounds for the box that holds the curve. drawContent uses the arc drawing for curved
 * stickers and otherwise draws layout, drawing nothing while layout is null.
 */
package app.galtaren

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
import app.galtaren.CurveBounds
import core.AppContextHolder
import sticker.entity.FillColor
import sticker.entity.TextEffect
import sticker.entity.TextStyle
import app.sticker3.TextSticker
import app.util.FontRegistry
import app.util.TypefaceHelper
import app.sticker2.EffectPainter
import com.allelix.foto.collagemaker.R
import kotlin.math.abs

/**
 * Renderer for curved text stickers that draws text along a curved path.
 */
internal class GaltaRenRenderer (
    val textSticker: TextSticker
) : EffectPainter() {

    var scale: Float = 1.0f

    /** Line spacing of the laid-out text (no extra spacing). */
    val lineSpacingMultiplier = 1f

    /**
     * Read from resources once, at construction, and passed to CurveBounds as the minimum size of
     * the curved box.
     */
    val minCurvedBound = AppContextHolder.context.resources.getDimension(R.dimen.min_curved_bound_size)
    val boundsRect: RectF by lazy { RectF() }
    val clearXfermode: PorterDuffXfermode by lazy { PorterDuffXfermode(PorterDuff.Mode.DST_OUT) }

    /**
     * Starts at DEFAULT_TEXT_SIZE in black until the apply methods change it.
     */
    var textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = DEFAULT_TEXT_SIZE
        color = Color.BLACK
    }

    /**
     * FILL_AND_STROKE with round caps and joins draws a rounded outline around each glyph; its
     * width and colour come from applyStrokeStyle.
     */
    var strokePaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    var layout: StaticLayout? = null
    var curvedLayout: StaticLayout? = null

    /**
     * The paint keeps copies of these values, so this must run again after the state's stroke
     * width or colour changes.
     */
    fun applyStrokeStyle() = textSticker.state.let {
        strokePaint.strokeWidth = it.strokeWidth
        strokePaint.color = it.strokeColor
    }

    fun applyTextColors() {
        // With a stroke, the effect goes on the outline paint and the fill paint gets no effect;
        // without a stroke, the fill paint carries it.
        if (textSticker.hasStroke()) {
            applyTextEffect(textPaint, TextEffect.NoTextEffect)
            applyTextEffect(strokePaint, textSticker.state.textEffect)
        } else {
            applyTextEffect(textPaint, textSticker.state.textEffect)
        }
    }

    fun applyTypeface() {
        val paint = textPaint
        val fontPath = textSticker.state.fontPath
        val styles: List<TextStyle> = textSticker.state.styles
        val assetPrefix = "file:///android_asset/"
        // Typefaces are cached per font path
        val typeface = TypefaceHelper.typefaceCache.getOrPut(fontPath) {
            if (fontPath.contains(assetPrefix)) {
                Typeface.createFromAsset(AppContextHolder.context.assets, fontPath.replace(assetPrefix, ""))
            } else {
                Typeface.createFromFile(fontPath)
            }
        }
        val isBold = styles.any { it == TextStyle.BoldStyle }
        val isItalic = styles.any { it == TextStyle.ItalicStyle }
        // Bold and italic together give BOLD_ITALIC. A styled variant is derived only when some
        // style is set; NORMAL keeps the cached typeface as it is.
        val style = when {
            isBold && isItalic -> Typeface.BOLD_ITALIC
            isBold -> Typeface.BOLD
            isItalic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        paint.typeface = if (style != Typeface.NORMAL) Typeface.create(typeface, style) else typeface
        // Strike-through and underline follow the style list through paint flags.
        TypefaceHelper.setPaintFlag(paint, Paint.STRIKE_THRU_TEXT_FLAG, styles.any { it == TextStyle.StrikeStyle })
        TypefaceHelper.setPaintFlag(paint, Paint.UNDERLINE_TEXT_FLAG, styles.any { it == TextStyle.UnderScoreStyle })
        // This runs after the typeface has already been applied, so a path that FontRegistry does
        // not know still draws with its loaded typeface now. Only later calls pick up the fallback
        // path.
        if (FontRegistry.getTypeface(textSticker.state.fontPath) == null) textSticker.state.fontPath =
            "file:///android_asset/fonts/fetridge.ttf"
    }

    fun applyTextColor() {
        val color = textSticker.state.textColor
        // Curved text supports only a solid colour. A palette or per-word colour is replaced in
        // the state by solid black, but textPaint is not changed in this call and turns black only
        // on the next call.
        if (textSticker.isCurved()) {
            when (color) {
                is FillColor.SolidColor -> {
                    textPaint.color = color.value
                }

                is FillColor.Palette, is FillColor.WordColor -> {
                    textSticker.state.textColor = FillColor.SolidColor(Color.BLACK)
                }

                else -> {}
            }
        } else {
            // For flat text, non-solid colours leave textPaint unchanged.
            when (color) {
                is FillColor.SolidColor -> {
                    textPaint.color = color.value
                }

                else -> {}
            }
        }
    }

    /**
     * Newlines become spaces so the text is measured as one line, as it runs along the arc. The
     * box is centred at (width/2, height/2), and baseY is half the height of the sticker's
     * bounds4.
     */
    fun computeBounds(width: Float, height: Float): RectF {
        val widthText = textSticker.state.text.replace("\n", " ")
        val widthRect = Rect()
        textPaint.getTextBounds(widthText, 0, widthText.length, widthRect)
        val textWidth = widthRect.width().toFloat()
        val heightText = textSticker.state.text.replace("\n", " ")
        val heightRect = Rect()
        textPaint.getTextBounds(heightText, 0, heightText.length, heightRect)
        val textHeight = heightRect.height().toFloat()
        val baseY = textSticker.bounds4.height() / 2f
        return CurveBounds.curvedBounds(
            textSticker.state.curveAngle,
            textWidth,
            baseY,
            textHeight,
            minCurvedBound,
            width / 2f,
            height / 2f
        )
    }

    // ==================== Drawing ====================

    fun drawGaltaRen(canvas: Canvas, paint: TextPaint) {
        val sticker = this@GaltaRenRenderer.textSticker

        // This is the same measurement as computeBounds, but it uses the given paint and centres
        // the box on the state's centre.
        val widthText = sticker.state.text.replace("\n", " ")
        val widthRect = Rect()
        paint.getTextBounds(widthText, 0, widthText.length, widthRect)
        val textWidth = widthRect.width().toFloat()
        val heightText = sticker.state.text.replace("\n", " ")
        val heightRect = Rect()
        paint.getTextBounds(heightText, 0, heightText.length, heightRect)
        val textHeight = heightRect.height().toFloat()
        val baseY = sticker.bounds4.height() / 2f

        val angle = sticker.state.curveAngle
        val bounds = CurveBounds.curvedBounds(
            angle,
            textWidth,
            baseY,
            textHeight,
            this@GaltaRenRenderer.minCurvedBound,
            sticker.state.center.x,
            sticker.state.center.y
        )
        // Shifting by the negated box corner moves the box's top-left corner to the canvas origin.
        val offsetX = -bounds.left
        val offsetY = -bounds.top

        // Diameter of the circle whose arc of |angle| degrees is as long as the text
        val arcDiameter = (360f * textWidth / (abs(angle) * Math.PI)).toFloat()

        // The arc is centred on the top of the circle (270°) for positive angles and on the bottom
        // (90°) for negative ones, starting half a sweep earlier. Angle 90 sweeps from 225 to 315,
        // and angle -90 sweeps from 135 back to 45. The diameter comes from arc length =
        // π·d·|angle|/360; for example, width 314 at 90° gives d≈400.
        val startAngle = (if (angle > 0f) 270f else 90f) - angle / 2f

        val path = Path()
        // top starts half the text height below baseY.
        var top = textHeight / 2f + baseY
        // The oval is centred horizontally on the text width: width 314 and d 400 give left -43
        // and right 357.
        val left = (textWidth - arcDiameter) / 2
        val right = left + arcDiameter
        val bottom: Float
        // For positive angles the circle lies below the start line, so the text follows its top.
        // For negative angles it lies above, so the text follows its bottom.
        if (angle > 0f) {
            bottom = arcDiameter + top
        } else {
            bottom = top
            top -= arcDiameter
        }
        val oval = RectF(left, top, right, bottom)
        oval.offset(offsetX,offsetY)

        // A negative sweep runs left to right along the bottom of the circle, which keeps the
        // glyphs upright.
        path.addArc(oval, startAngle, angle)
        // Both offsets are 0, so the text starts at the beginning of the arc with its baseline on
        // the arc.
        canvas.drawTextOnPath(sticker.state.text, path, 0f, 0f, paint)


    }

    companion object {
        /**
         * Each size is converted from sp using the display metrics once, on first use of the
         * companion, and then truncated to whole pixels. For example, 31sp at a scale of 2.75
         * gives 85.25, which becomes 85.
         */
        val DEFAULT_TEXT_SIZE = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 31f, AppContextHolder.context.resources.displayMetrics).toInt().toFloat()
        val MIN_TEXT_SIZE = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6f, AppContextHolder.context.resources.displayMetrics).toInt().toFloat()
        val MAX_TEXT_SIZE = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 150f, AppContextHolder.context.resources.displayMetrics).toInt().toFloat()

        internal fun drawContent(sticker: GaltaRenRenderer, canvas: Canvas) {

            // Curved stickers are drawn with textPaint only; strokePaint is not drawn here.
            if (sticker.textSticker.isCurved()) {
                sticker.drawGaltaRen(canvas, sticker.textPaint)
            } else {
                sticker.layout?.draw(canvas)
            }

        }
    }
}
