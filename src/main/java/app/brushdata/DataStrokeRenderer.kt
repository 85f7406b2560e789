/*
 * Replays one saved brush stroke and can also record a new one. Points start as a copy of the
 * stroke's own points, and startStroke and addPoint edit only that list. finish or toData folds
 * the list back into a copy of the stroke. draw stamps the brush image along the points when the
 * stroke has one. Otherwise it strokes a smoothed path with a paint built once from the stroke's
 * kind.
 */
package app.brushdata

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.Log
import app.brush.StrokeRenderer
import app.model.data.BrushStroke
import core.AppContextHolder

/**
 * Draws one brush stroke from its saved settings: a solid, dashed, glowing (neon) or erasing line
 * through the points, or the brush image stamped along them (image, bloom).
 */
class DataStrokeRenderer(private var stroke: BrushStroke) : StrokeRenderer {

    /**
     * A separate copy, so recording never changes the saved stroke until finish.
     */
    private val points = ArrayList<PointF>(BrushDataUtils.getPoints(stroke))
    private val path = Path()
    private val rect = RectF()
    private var alpha = 255

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = BrushDataUtils.brushSize(stroke)
        when (val s = stroke) {
            is BrushStroke.ColorStroke -> color = s.brushColor
            is BrushStroke.DashStroke -> {
                color = s.brushColor
                // The dash pattern is on for dashWidth, off for dashSpace, and starts at phase 0.
                pathEffect = DashPathEffect(floatArrayOf(s.dashWidth, s.dashSpace), 0f)
            }
            is BrushStroke.NeonStroke -> {
                color = s.brushColor
                // A SOLID blur keeps the line opaque and adds a glow outside it. BlurMaskFilter
                // needs a radius above 0, so a radius of 0 or less gives no glow.
                if (s.blurRadius > 0f) maskFilter = BlurMaskFilter(s.blurRadius, BlurMaskFilter.Blur.SOLID)
            }
            is BrushStroke.EraseStroke -> xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            else -> {}
        }
    }

    /** Core of the neon line, drawn white over the glow. */
    private val corePaint: Paint? = (stroke as? BrushStroke.NeonStroke)?.let {
        // Copying the paint keeps its cap, join and alpha; only the blur is dropped. A brush of 30
        // gives a core 10 wide.
        Paint(paint).apply {
            maskFilter = null
            color = 0xFFFFFFFF.toInt()
            strokeWidth = it.brushSize / 3f
        }
    }

    /**
     * The image is decoded once, on first use. It is null for strokes without an image and for a
     * load that throws.
     */
    private val image: Bitmap? by lazy {
        val imagePath = when (val s = stroke) {
            is BrushStroke.ImageStroke -> s.imagePath
            is BrushStroke.BloomStroke -> s.imagePath
            else -> null
        } ?: return@lazy null
        try {
            if (imagePath.startsWith(ASSET_PREFIX)) {
                AppContextHolder.context.assets.open(imagePath.removePrefix(ASSET_PREFIX)).use { BitmapFactory.decodeStream(it) }
            } else {
                BitmapFactory.decodeFile(imagePath)
            }
        } catch (e: Exception) {
            Log.w("DataStrokeRenderer", "Could not load brush image $imagePath", e)
            null
        }
    }

    override fun startStroke(x: Float, y: Float) {
        // Also drops any points that came from the saved stroke.
        points.clear()
        points.add(PointF(x, y))
    }

    override fun addPoint(x: Float, y: Float) {
        points.add(PointF(x, y))
    }

    override fun finish() {
        stroke = BrushDataUtils.withPoints(stroke, ArrayList(points))
    }

    /** Same as [startStroke]. */
    fun start(x: Float, y: Float) = startStroke(x, y)

    /** Same as [addPoint]. */
    fun moveTo(x: Float, y: Float) = addPoint(x, y)

    override fun draw(canvas: Canvas) {
        if (points.isEmpty()) return
        val bitmap = image
        if (bitmap != null) {
            stampImage(canvas, bitmap)
            return
        }
        // An image or bloom stroke whose bitmap failed to load draws nothing rather than a plain
        // line.
        if (stroke is BrushStroke.ImageStroke || stroke is BrushStroke.BloomStroke) return
        path.reset()
        path.moveTo(points[0].x, points[0].y)
        if (points.size == 1) {
            // A single point becomes a 0.1 px segment, so the round cap still paints a dot.
            path.lineTo(points[0].x + 0.1f, points[0].y)
        } else {
            for (i in 1 until points.size) {
                val prev = points[i - 1]
                val cur = points[i]
                // Each point is a control point, and each curve ends midway to the next point. For
                // (0,0),(10,0),(10,10) this gives quadTo(0,0,5,0), then quadTo(10,0,10,5).
                path.quadTo(prev.x, prev.y, (prev.x + cur.x) / 2f, (prev.y + cur.y) / 2f)
            }
            // The midpoints stop short of the last point, so this line reaches it.
            path.lineTo(points.last().x, points.last().y)
        }
        canvas.drawPath(path, paint)
        // The white core goes over the glow, and only for neon strokes.
        corePaint?.let { canvas.drawPath(path, it) }
    }

    private fun stampImage(canvas: Canvas, bitmap: Bitmap) {
        val size = BrushDataUtils.brushSize(stroke)
        // For a brush of 40 with bloom space 10, stamps are at least 30 px apart; an image stroke
        // of 40 gives 20.
        val space = ((stroke as? BrushStroke.BloomStroke)?.space ?: 0f) + size / 2f
        var last: PointF? = null
        for (point in points) {
            val previous = last
            // The first point is always stamped. Later points are measured from the last point
            // stamped, not from the previous point.
            if (previous != null && Math.hypot((point.x - previous.x).toDouble(), (point.y - previous.y).toDouble()) < space) continue
            rect.set(point.x - size / 2f, point.y - size / 2f, point.x + size / 2f, point.y + size / 2f)
            // The paint here only carries the alpha, because the image is scaled into a square of
            // the brush size.
            canvas.drawBitmap(bitmap, null, rect, paint)
            last = point
        }
    }

    override fun setAlpha(alpha: Int) {
        this.alpha = alpha
        paint.alpha = alpha
        corePaint?.alpha = alpha
    }

    /**
     * The points are copied, so later addPoint calls do not change the stroke this returns.
     */
    override fun toData(): BrushStroke = BrushDataUtils.withPoints(stroke, ArrayList(points))

    companion object {
        const val ASSET_PREFIX = "file:///android_asset/"
    }
}
