package app.font.model

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import app.text.layout2.FontSpec
import app.text.layout2.TextLineList
import fonts.FontResult
import layers.TextLayer
import paint.TextPaint2
import text.FontRegistry
import kotlin.math.ceil

/**
 * A text-template style: it turns a text into layers (one per text line by default), each drawn
 * in one of the style's fonts, and stacks them into a picture. A seed makes every random choice of
 * a style (fonts, variants, decorations) reproducible.
 */
abstract class BaseTextStyle(fontNames: List<String>) {

    /** The style's fonts, in the order of fontNames. */
    @JvmField
    val fontSpecs: List<FontSpec> = fontNames.map { FontRegistry.findFont(it) }

    /** Gap between layers, as a fraction of the picture width. */
    @JvmField
    var lineSpacing: Float = 0.05f

    /** Margins around the layers, as fractions of the picture width. */
    @JvmField
    val margins = RectF()

    fun setMargins(left: Float, top: Float, right: Float, bottom: Float) {
        margins.set(left, top, right, bottom)
    }

    /** The text as the style shows it (trimmed; styles may change the case). */
    open fun transformText(str: String): String = str.trim()

    /** Prepares the style for text with seed; subclasses seed their pickers first. */
    open fun loadTypeface(str: String, j: Long): FontResult = FontResult(transformText(str), j)

    /** The font of layer i: the style's fonts in turn. */
    open fun pickDecoration(i: Int, textLineList: TextLineList): FontSpec = fontSpecs[i % fontSpecs.size]

    /** The line groups that become layers; all of them by default. */
    open fun filterLayers(arrayList: ArrayList<TextLineList>): ArrayList<TextLineList> = arrayList

    /** The alignment of the text in its layer. */
    open fun getAlign(): Paint.Align = Paint.Align.CENTER

    abstract fun createLayer(textLineList: TextLineList, i: Int, f: Float, textPaint2: TextPaint2): TextLayer

    /** One layer per line group, f wide. */
    open fun createLayers(arrayList: ArrayList<TextLineList>, f: Float): List<TextLayer> {
        val layers = ArrayList<TextLayer>()
        filterLayers(arrayList).forEachIndexed { i, lines ->
            val textPaint = TextPaint2(pickDecoration(i, lines))
            textPaint.align = getAlign()
            layers.add(createLayer(lines, i, f, textPaint))
        }
        return layers
    }

    /**
     * Draws text as a picture width pixels wide: the layers stacked top to bottom, lineSpacing
     * apart, in color. Inverted draws white text on a color background.
     */
    fun render(text: String, seed: Long, width: Int, color: Int, inverted: Boolean): Bitmap {
        val result = loadTypeface(text, seed)
        val groups = ArrayList<TextLineList>()
        result.text.split('\n').map { it.trim() }.filter { it.isNotEmpty() }.forEach {
            groups.add(TextLineList(listOf(it)))
        }
        if (groups.isEmpty()) groups.add(TextLineList(listOf(" ")))
        val w = width.toFloat()
        val inner = w * (1f - margins.left - margins.right)
        val layers = createLayers(groups, inner)
        val gap = lineSpacing * w
        val contentHeight = layers.sumOf { it.size.height.toDouble() }.toFloat() + gap * maxOf(0, layers.size - 1)
        val height = maxOf(1, ceil(contentHeight + w * (margins.top + margins.bottom)).toInt())
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val textColor = if (inverted) Color.WHITE else color
        if (inverted) canvas.drawColor(color)
        var y = w * margins.top
        for (layer in layers) {
            val x = w * margins.left + (inner - layer.size.width) / 2f
            layer.draw(canvas, x, y, textColor)
            y += layer.size.height + gap
        }
        return bitmap
    }
}
