package layers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import app.text.layout2.FloatSize
import app.text.layout2.ImageSizeProbe
import core.AppContextHolder
import paint.TextPaint2

/**
 * One block of a text-template picture: it knows its size once laid out and draws itself with its
 * top-left corner at (left, top).
 */
abstract class TextLayer {

    /** Width and height of the layer, in pixels. */
    @JvmField
    val size = FloatSize(0f, 0f)

    /** Computes size; layers that lay out when built do nothing here. */
    open fun layout() {}

    abstract fun draw(canvas: Canvas, left: Float, top: Float, color: Int)
}

/** A text layer whose outline and sampled (boxed) looks can be switched after it is built. */
abstract class ConfigurableLayer : TextLayer() {

    /** Draw the letters as outlines instead of filled. */
    @JvmField
    var outlined = false

    /** Draw the text knocked out of a filled box. */
    @JvmField
    var sampled = false
}

/**
 * Lines of text, each sized so that it spans width × scale (one size for all when uniform),
 * stacked top to bottom.
 */
internal class FittedLines(
    private val lines: List<String>,
    width: Float,
    private val textPaint: TextPaint2,
    scale: Float,
    uniform: Boolean
) {
    val textSizes = FloatArray(lines.size)
    val lineHeights = FloatArray(lines.size)
    val ascents = FloatArray(lines.size)
    val width = width
    var height = 0f
        private set

    init {
        val probe = textPaint.newPaint(REFERENCE_SIZE, 0)
        for (i in lines.indices) {
            val measured = probe.measureText(lines[i])
            // A line fills the width; a very short line is capped so it does not grow too tall.
            textSizes[i] = if (measured > 0f) minOf(REFERENCE_SIZE * width * scale / measured, width * 0.5f) else 0f
        }
        if (uniform && lines.isNotEmpty()) {
            val smallest = textSizes.filter { it > 0f }.minOrNull() ?: 0f
            for (i in textSizes.indices) textSizes[i] = smallest
        }
        for (i in lines.indices) {
            val metrics = textPaint.newPaint(maxOf(textSizes[i], 1f), 0).fontMetrics
            ascents[i] = -metrics.ascent
            lineHeights[i] = -metrics.ascent + metrics.descent
            height += lineHeights[i]
        }
    }

    /** Draws the lines in color; outlined draws strokes. */
    fun draw(canvas: Canvas, left: Float, top: Float, color: Int, outlined: Boolean) {
        var y = top
        for (i in lines.indices) {
            val paint = textPaint.newPaint(maxOf(textSizes[i], 1f), color)
            if (outlined) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = maxOf(1f, textSizes[i] / 24f)
            }
            val x = when (textPaint.align) {
                Paint.Align.LEFT -> left
                Paint.Align.RIGHT -> left + width
                else -> left + width / 2f
            }
            val baseline = y + ascents[i] + textPaint.offset * lineHeights[i]
            canvas.drawText(lines[i], x, baseline, paint)
            y += lineHeights[i]
        }
    }

    companion object {
        const val REFERENCE_SIZE = 100f
    }
}

/** Loads the picture of probe, or null when it cannot be decoded. */
internal fun ImageSizeProbe.loadBitmap(): Bitmap? =
    BitmapFactory.decodeResource(AppContextHolder.context.resources, resourceId)

/** Draws the picture of probe into rect (keeps nothing when it cannot be decoded). */
internal fun ImageSizeProbe.drawInto(canvas: Canvas, rect: RectF) {
    val bitmap = loadBitmap() ?: return
    canvas.drawBitmap(bitmap, null, rect, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
}
