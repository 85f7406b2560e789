/*
 * Displays a bitmap fitted into the view, with a crop frame over it, and reports that frame in
 * bitmap pixels. The bitmapMatrix maps bitmap pixels to view pixels, and cropRect is kept in view
 * pixels; getCropRectOnBitmap inverts the matrix to join the two. initialize() rebuilds both
 * whenever the bitmap, the aspect or the size changes. A touch that starts near a frame corner is
 * handled by moveCorner and then settleFrame, which animates the frame and matrix together. Any
 * other touch goes to the gesture detectors.
 */
package com.elvalia.croppylib.cropview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.crop.CropGestureListener
import app.crop.CropRectChangeRunnable
import app.crop.GestureHandler
import app.crop.animation.MatrixUtils
import app.crop.animation.animateTo
import aspectratio.AspectRatio
import bitmap.crop.CroppedBitmapRequest
import com.elvalia.croppylib.util.model.AnimatableRectF
import crop.handle.Corner
import crop.handle.DragState

/**
 * Shows a bitmap under a movable crop frame. The bitmap can be pinch-zoomed and panned (through
 * [GestureHandler] and [CropGestureListener]); the frame's corners can be dragged.
 */
class CropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Maps the bitmap onto the view. */
    val bitmapMatrix = Matrix()

    /** The crop frame, in view coordinates. */
    val cropRect = AnimatableRectF()

    /** The bitmap's own bounds (0, 0, width, height). */
    val bitmapRect = RectF()

    /** Scratch matrix and point for mapping a screen point back into bitmap space. */
    val tempMatrix = Matrix()
    val tempPoint = FloatArray(2)

    /** Area available for the bitmap: the view size less [marginInside] on each side. */
    var availableWidth = 0f
    /**
     * Recomputed on every initialize() call, even one that returns early. Before the first layout
     * the width is 0, so both values are negative and initialize() stops there.
     */
    var availableHeight = 0f
    /**
     * For example, at density 2 this is 48 px, so a 1080 × 1920 view leaves a 984 × 1824 area.
     */
    val marginInside: Float = 24f * resources.displayMetrics.density

    /**
     * Only setBitmap assigns this, so bitmapRect and the fitted layout always match it.
     */
    var bitmap: Bitmap? = null
        private set
    /**
     * Assigning this directly does not refit the frame; setAspect does.
     */
    var aspectRatio: AspectRatio = AspectRatio.ASPECT_FREE
    /**
     * A multiple of the fit-to-area scale, checked by exceedsMaxZoom; it is not an absolute matrix
     * scale.
     */
    var maxScale = 15f

    /** Receives the crop rectangle in bitmap pixels whenever it changes. */
    var onCropRectChanged: ((RectF) -> Unit)? = null

    /**
     * Is DraggingCorner from a down near a corner until the up or cancel. While it holds, the
     * gesture detectors receive no events.
     */
    private var dragState: DragState = DragState.IdleState
    /**
     * The radius around each frame corner that starts a corner drag.
     */
    private val touchThreshold = 32f * resources.displayMetrics.density
    /**
     * The smallest width or height that moveCorner leaves the frame before any aspect correction.
     */
    private val minSize = 48f * resources.displayMetrics.density
    private val gestureHandler = GestureHandler(context, CropGestureListener(this))

    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val maskPaint = Paint().apply { color = Color.argb(160, 0, 0, 0) }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2f * resources.displayMetrics.density
    }
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.argb(128, 255, 255, 255)
        strokeWidth = resources.displayMetrics.density
    }

    /**
     * A null bitmap yields an empty bitmapRect, so initialize() returns early and onDraw draws
     * nothing.
     */
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        bitmapRect.set(0f, 0f, (bitmap?.width ?: 0).toFloat(), (bitmap?.height ?: 0).toFloat())
        initialize()
    }

    fun setAspect(ratio: AspectRatio) {
        aspectRatio = ratio
        initialize()
    }

    /**
     * A size change refits from scratch, discarding any zoom, pan or dragged frame.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        initialize()
    }

    /** Fits the bitmap into the available area and puts the frame over it (or its ratio). */
    private fun initialize() {
        // Example: a 1080 × 1920 view with a 48 px margin gives 984 × 1824. A 4000 × 3000 bitmap
        // then gets scale min(0.246, 0.608) = 0.246, so it is shown at 984 × 738. The offset is dx
        // = 48 and dy = (1824 − 738) / 2 + 48 = 591.
        availableWidth = width - marginInside * 2
        availableHeight = height - marginInside * 2
        if (bitmap == null || availableWidth <= 0 || availableHeight <= 0) return
        // Taking the smaller ratio keeps the whole bitmap inside the area, centred along the
        // looser axis.
        val scale = minOf(availableWidth / bitmapRect.width(), availableHeight / bitmapRect.height())
        val dx = (availableWidth - bitmapRect.width() * scale) / 2f + marginInside
        val dy = (availableHeight - bitmapRect.height() * scale) / 2f + marginInside
        bitmapMatrix.setScale(scale, scale)
        bitmapMatrix.postTranslate(dx, dy)
        val shown = RectF()
        bitmapMatrix.mapRect(shown, bitmapRect)
        if (aspectRatio != AspectRatio.ASPECT_FREE) {
            // The frame takes the full shown width unless that makes it too tall, in which case it
            // takes the full height. Example: 984 × 738 shown with ratio 2 gives a 984 × 492
            // frame, centred.
            val ratio = aspectRatio.width / aspectRatio.height
            var w = shown.width()
            var h = w / ratio
            if (h > shown.height()) {
                h = shown.height()
                w = h * ratio
            }
            shown.set(shown.centerX() - w / 2, shown.centerY() - h / 2, shown.centerX() + w / 2, shown.centerY() + h / 2)
        }
        cropRect.set(shown)
        notifyCropRectChanged()
        invalidate()
    }

    /** Reports the frame, mapped into bitmap pixels, to [onCropRectChanged]. */
    fun notifyCropRectChanged() {
        onCropRectChanged?.invoke(getCropRectOnBitmap())
    }

    /**
     * Inverting the matrix undoes the fit. With scale 0.246 and offset (48, 591), a frame at (48,
     * 591)–(1032, 1329) maps back to (0, 0)–(4000, 3000).
     */
    fun getCropRectOnBitmap(): RectF {
        val inverse = Matrix()
        bitmapMatrix.invert(inverse)
        val result = RectF()
        inverse.mapRect(result, cropRect)
        return result
    }

    /** The bitmap and the frame in its pixels, ready for BitmapCropTask. */
    fun getCroppedData(): CroppedBitmapRequest =
        CroppedBitmapRequest(bitmap, RectF(bitmapRect), getCropRectOnBitmap())

    /**
     * Draw order: the bitmap, then the dark mask outside the frame, then the third-lines and the
     * border on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bmp = bitmap ?: return
        canvas.drawBitmap(bmp, bitmapMatrix, bitmapPaint)
        // The clip must be undone before the grid and border are drawn, or they would be clipped
        // away with the frame's inside.
        canvas.save()
        val path = Path().apply { addRect(cropRect, Path.Direction.CW) }
        // The DIFFERENCE op keeps only the area outside the frame, so the full-view mask rectangle
        // darkens just the surroundings.
        @Suppress("DEPRECATION")
        canvas.clipPath(path, Region.Op.DIFFERENCE)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
        canvas.restore()
        // The values i = 1 and 2 give the one-third and two-third lines. For a frame from x = 100
        // with width 300, that is x = 200 and x = 300.
        for (i in 1..2) {
            val x = cropRect.left + cropRect.width() * i / 3f
            val y = cropRect.top + cropRect.height() * i / 3f
            canvas.drawLine(x, cropRect.top, x, cropRect.bottom, gridPaint)
            canvas.drawLine(cropRect.left, y, cropRect.right, y, gridPaint)
        }
        canvas.drawRect(cropRect, framePaint)
    }

    /**
     * Corners are tested in this order. When the frame is small enough that several corners lie
     * within the threshold, the top-left wins, then the top-right.
     */
    private fun cornerAt(x: Float, y: Float): Corner {
        fun near(px: Float, py: Float) = Math.hypot((x - px).toDouble(), (y - py).toDouble()) < touchThreshold
        return when {
            near(cropRect.left, cropRect.top) -> Corner.TOP_LEFT
            near(cropRect.right, cropRect.top) -> Corner.TOP_RIGHT
            near(cropRect.left, cropRect.bottom) -> Corner.BOTTOM_LEFT
            near(cropRect.right, cropRect.bottom) -> Corner.BOTTOM_RIGHT
            else -> Corner.NONE
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false for the down means this view gets no further events from that gesture.
        if (bitmap == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val corner = cornerAt(event.x, event.y)
                // A down away from the corners resets any earlier FinishedState to IdleState.
                dragState = if (corner != Corner.NONE) DragState.DraggingCorner(corner) else DragState.IdleState
            }
            MotionEvent.ACTION_MOVE -> {
                val state = dragState
                // A move with more than one pointer is not applied. It then falls to the check
                // below and is consumed without reaching the detectors.
                if (state is DragState.DraggingCorner && event.pointerCount == 1) {
                    moveCorner(state.corner, event.x, event.y)
                    invalidate()
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragState is DragState.DraggingCorner) {
                    dragState = DragState.FinishedState
                    // Settling happens once per drag, on the up or cancel that ends it.
                    settleFrame()
                    return true
                }
            }
        }
        if (dragState is DragState.DraggingCorner) return true
        gestureHandler.scaleDetector.onTouchEvent(event)
        gestureHandler.scrollDetector.onTouchEvent(event)
        gestureHandler.doubleTapDetector.onTouchEvent(event)
        // When a scroll ends on an up, the flag is cleared and the listener's onScaleEnd2 is
        // called once.
        if (event.actionMasked == MotionEvent.ACTION_UP && gestureHandler.scrolled) {
            gestureHandler.scrolled = false
            gestureHandler.listener.onScaleEnd2()
        }
        return true
    }

    /**
     * Each corner moves only its own two sides. Each side is clamped to the shown bitmap and kept
     * at least minSize from the opposite side. Example: for TOP_LEFT with right = 500 and minSize
     * = 96, dragging to x = 450 gives left = min(450, 404) = 404.
     */
    private fun moveCorner(corner: Corner?, x: Float, y: Float) {
        val shown = RectF()
        bitmapMatrix.mapRect(shown, bitmapRect)
        val cx = x.coerceIn(shown.left, shown.right)
        val cy = y.coerceIn(shown.top, shown.bottom)
        when (corner) {
            Corner.TOP_LEFT -> cropRect.set(minOf(cx, cropRect.right - minSize), minOf(cy, cropRect.bottom - minSize), cropRect.right, cropRect.bottom)
            Corner.TOP_RIGHT -> cropRect.set(cropRect.left, minOf(cy, cropRect.bottom - minSize), maxOf(cx, cropRect.left + minSize), cropRect.bottom)
            Corner.BOTTOM_LEFT -> cropRect.set(minOf(cx, cropRect.right - minSize), cropRect.top, cropRect.right, maxOf(cy, cropRect.top + minSize))
            Corner.BOTTOM_RIGHT -> cropRect.set(cropRect.left, cropRect.top, maxOf(cx, cropRect.left + minSize), maxOf(cy, cropRect.top + minSize))
            else -> {}
        }
        // The height follows the width. room is the distance from the fixed edge to the bitmap
        // edge the dragged side moves toward. If the height would pass it, the height is capped
        // and the dragged side is pulled in. Example: ratio 1, width 400, room 300 gives a 300 ×
        // 300 frame.
        if (aspectRatio != AspectRatio.ASPECT_FREE) {
            val ratio = aspectRatio.width / aspectRatio.height
            var h = cropRect.width() / ratio
            val room = if (corner == Corner.TOP_LEFT || corner == Corner.TOP_RIGHT) cropRect.bottom - shown.top else shown.bottom - cropRect.top
            if (h > room) {
                h = room
                if (corner == Corner.TOP_LEFT || corner == Corner.BOTTOM_LEFT) cropRect.left = cropRect.right - h * ratio
                else cropRect.right = cropRect.left + h * ratio
            }
            if (corner == Corner.TOP_LEFT || corner == Corner.TOP_RIGHT) cropRect.top = cropRect.bottom - h
            else cropRect.bottom = cropRect.top + h
        }
    }

    /** Recentres the dragged frame in the available area, zooming the bitmap with it. */
    private fun settleFrame() {
        // Guards the divisions below against an empty frame.
        if (cropRect.width() <= 0f || cropRect.height() <= 0f) return
        // Example: a 300 × 200 frame in a 984 × 1824 area gets scale min(3.28, 9.12) = 3.28. The
        // target is 984 × 656, centred in the view.
        val scale = minOf(availableWidth / cropRect.width(), availableHeight / cropRect.height())
        val target = AnimatableRectF(
            (width - cropRect.width() * scale) / 2f,
            (height - cropRect.height() * scale) / 2f,
            (width + cropRect.width() * scale) / 2f,
            (height + cropRect.height() * scale) / 2f
        )
        // The target matrix moves the frame's top-left to the origin, scales, then moves it to the
        // target's top-left. This keeps the same bitmap pixels under the frame after it grows.
        val matrixTarget = MatrixUtils.copy(bitmapMatrix)
        matrixTarget.postTranslate(-cropRect.left, -cropRect.top)
        matrixTarget.postScale(scale, scale)
        matrixTarget.postTranslate(target.left, target.top)
        // Past the zoom limit nothing animates. The frame stays where it was dragged, and the
        // listener still gets the new rectangle.
        if (exceedsMaxZoom(this, scale)) {
            notifyCropRectChanged()
            return
        }
        // The frame and the matrix animations are started together so the bitmap stays aligned
        // with the frame. The matrix callback redraws the view.
        cropRect.animateTo(target, CropRectChangeRunnable(this))
        MatrixUtils.animateMatrix(bitmapMatrix, matrixTarget) { invalidate() }
    }

    companion object {
        /** True when scaling the bitmap by [scaleFactor] would zoom past [maxScale]. */
        @JvmStatic
        fun exceedsMaxZoom(view: CropView, scaleFactor: Float): Boolean {
            // Example: at the fitted scale 0.246 with maxScale 15, the limit is 3.69. A
            // scaleFactor of 3.28 gives 0.807, which is not past it.
            val shown = RectF()
            view.bitmapMatrix.mapRect(shown, view.bitmapRect)
            // With no bitmap the width is 0, which counts as exceeding, so no zoom is allowed.
            if (view.bitmapRect.width() <= 0f) return true
            val currentScale = shown.width() / view.bitmapRect.width()
            val fitScale = minOf(view.availableWidth / view.bitmapRect.width(), view.availableHeight / view.bitmapRect.height())
            return currentScale * scaleFactor > fitScale * view.maxScale
        }
    }
}
