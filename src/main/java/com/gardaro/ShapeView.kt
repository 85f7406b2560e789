/*
 * Shows one movable bitmap shape over a translucent overlay and lets the user drag, pinch-zoom and
 * rotate it. The shape is placed centred once the view is laid out. dispatchDraw draws the shape,
 * its outline and the corner handles, and stores each handle's corner in offsetX and offsetY.
 * onTouchEvent then hit-tests the shape and those handle corners on ACTION_DOWN and picks a
 * touchMode. Each move rebuilds transformMatrix from initialMatrix, the shape's matrix saved when
 * the gesture began. Effects therefore stay relative to the gesture start and do not pile up
 * across moves.
 */
package com.gardaro

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import border.BorderHelper
import com.allelix.foto.collagemaker.R
import app.sticker6.BitmapSticker
import app.sticker6.DrawableSticker

class ShapeView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {
    private var downX = 0.0f
    private var downY = 0.0f
    private var initialPinchDistance = 0.0f
    private var initialPinchAngle = 0.0f
    var shapeItem: BitmapSticker? = null
    /**
     * Full-view rectangle kept in step with the view size by onSizeChanged; the overlay is painted
     * over it.
     */
    private val viewBounds = Rect()
    private val overlayPaint: Paint
    private val initialMatrix: Matrix
    private val transformMatrix: Matrix
    /**
     * Shape corners in view coordinates, in the order top-left, top-right, bottom-left,
     * bottom-right as x,y pairs, produced each frame from tempPoints.
     */
    private val cornerPoints: FloatArray
    private val tempPoints: FloatArray
    private val handles: MutableList<DrawableSticker>
    /**
     * scratchA and scratchB are handed to prepareTransform along with pivot on each ACTION_DOWN;
     * this class never reads them back.
     */
    private val scratchB: FloatArray
    private val scratchA: FloatArray
    /**
     * Centre for scaling and rotation: the two-finger midpoint in pinch mode, otherwise whatever
     * prepareTransform leaves in it.
     */
    private var pivot: PointF

    // 1 = idle, 2 = dragging the shape, 3 = two-finger zoom, 4 = zooming with a handle
    private var touchMode: Int
    private val borderHelperLazy: Lazy<BorderHelper>

    /**
     * Built on first access, which is the first frame that has a shape to outline.
     */
    private val borderHelper: BorderHelper
        get() {
            return this.borderHelperLazy.value
        }

    init {
        // Flag 1 turns on anti-aliasing; setting alpha after the colour replaces the colour's own
        // alpha, so the overlay is translucent.
        val paint = Paint(1)
        paint.color = -16777216
        paint.setAlpha(150)
        this.overlayPaint = paint
        this.initialMatrix = Matrix()
        this.transformMatrix = Matrix()
        this.cornerPoints = FloatArray(8)
        this.tempPoints = FloatArray(8)
        this.handles = ArrayList()
        this.scratchB = FloatArray(2)
        this.scratchA = FloatArray(2)
        this.pivot = PointF()
        this.touchMode = 1
        this.borderHelperLazy = lazy { BorderHelper(context) }
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_scale)
        // Only one handle is ever created, so the handle list has one element or none if the
        // drawable cannot be loaded.
        if (drawable != null) {
            this.handles.add(DrawableSticker(drawable))
        }
    }

    fun setShape(bitmap: Bitmap) {
        // Centring needs measuredWidth and measuredHeight, which are only valid after layout, so
        // the work is deferred with post until then.
        if (ViewCompat.isLaidOut(this)) {
            setShapeImmediately(bitmap)
        } else {
            post { setShapeImmediately(bitmap) }
        }
    }

    private fun setShapeImmediately(bitmap: Bitmap) {
        // Only the first call places the shape; later calls swap in the bitmap but keep the user's
        // current position, scale and rotation.
        if (this.shapeItem == null) {
            val shapeItem = BitmapSticker(bitmap)
            // Centres the bitmap; for example a 1080x1920 view and a 400x400 bitmap give a
            // translation of (340, 760).
            shapeItem.matrix.postTranslate((measuredWidth - bitmap.width) / 2.0f, (measuredHeight - bitmap.height) / 2.0f)
            this.shapeItem = shapeItem
        } else {
            val shapeItem2 = this.shapeItem
            if (shapeItem2 != null) {
                shapeItem2.bitmap = bitmap
            }
        }
        invalidate()
    }

    public override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        if (canvas != null && this.shapeItem != null) {
            // Overlay, shape, outline and handles are drawn into one offscreen layer that the
            // matching restore below composites.
            canvas.saveLayer(0.0f, 0.0f, width.toFloat(), height.toFloat(), null)
            canvas.drawRect(this.viewBounds, this.overlayPaint)
            val shape = this.shapeItem
            if (shape != null) {
                shape.draw(canvas)
                val pts = this.cornerPoints
                val stickerAtShapeItem = this.shapeItem
                if (stickerAtShapeItem != null) {
                    stickerAtShapeItem.computeCorners(this.tempPoints)
                }
                val stickerAtShapeItem2 = this.shapeItem
                if (stickerAtShapeItem2 != null) {
                    stickerAtShapeItem2.mapPoints(pts, this.tempPoints)
                }
                val borderHelper = this.borderHelper
                val outlinePts = this.cornerPoints
                val topLeftX = outlinePts[0]
                val topLeftY = outlinePts[1]
                val topRightX = outlinePts[2]
                val topRightY = outlinePts[3]
                val bottomLeftX = outlinePts[4]
                val bottomLeftY = outlinePts[5]
                val bottomRightX = outlinePts[6]
                val bottomRightY = outlinePts[7]
                canvas.drawLine(topLeftX, topLeftY, topRightX, topRightY, borderHelper.borderPaint())
                canvas.drawLine(topLeftX, topLeftY, bottomLeftX, bottomLeftY, borderHelper.borderPaint())
                canvas.drawLine(topRightX, topRightY, bottomRightX, bottomRightY, borderHelper.borderPaint())
                canvas.drawLine(bottomLeftX, bottomLeftY, bottomRightX, bottomRightY, borderHelper.borderPaint())
                val topLeftX2 = this.cornerPoints[0]
                val topLeftY2 = this.cornerPoints[1]
                val topRightX2 = this.cornerPoints[2]
                val topRightY2 = this.cornerPoints[3]
                val bottomLeftX2 = this.cornerPoints[4]
                val bottomLeftY2 = this.cornerPoints[5]
                val bottomRightX2 = this.cornerPoints[6]
                val bottomRightY2 = this.cornerPoints[7]
                // Angle of the bottom edge, from bottom-left towards bottom-right, so handles tilt
                // with the shape; an unrotated shape gives 0 degrees.
                val angle = pointerAngleDegrees(bottomRightX2, bottomRightY2, bottomLeftX2, bottomLeftY2)
                // An anchor outside 1..4 leaves the handle's matrix and stored corner as they were
                // on the previous frame.
                for (icon in this.handles) {
                    // anchor 1..4: top-left, top-right, bottom-left, bottom-right corner
                    when (icon.anchor) {
                        1 -> updateHandleMatrix(icon, topLeftX2, topLeftY2, angle)
                        2 -> updateHandleMatrix(icon, topRightX2, topRightY2, angle)
                        3 -> updateHandleMatrix(icon, bottomLeftX2, bottomLeftY2, angle)
                        4 -> updateHandleMatrix(icon, bottomRightX2, bottomRightY2, angle)
                    }
                    canvas.save()
                    canvas.concat(icon.matrix)
                    icon.drawable.draw(canvas)
                    canvas.restore()
                }
            }
            canvas.restore()
        }
    }

    fun updateHandleMatrix(sticker: DrawableSticker, px: Float, py: Float, rotationDeg: Float) {
        // The corner is stored so that ACTION_DOWN can hit-test this handle against it.
        sticker.offsetX = px
        sticker.offsetY = py
        // The matrix is rebuilt from identity each frame, so rotations do not pile up from frame
        // to frame.
        sticker.matrix.reset()
        sticker.matrix.postRotate(rotationDeg, sticker.scaledBy(sticker.matrix) * sticker.width / 2.0f, sticker.scaledBy(sticker.matrix) * sticker.height / 2.0f)
        // The icon's top-left is set one third of its size up and left of the corner; with a 30x30
        // icon at corner (100, 100) it starts at (90, 90).
        sticker.matrix.postTranslate(px - sticker.width / 3.0f, py - sticker.height / 3.0f)
    }

    fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        // Computed in double and narrowed to float at the end.
        val dx = x1.toDouble() - x2
        val dy = y1.toDouble() - y2
        return Math.sqrt(dy * dy + dx * dx).toFloat()
    }

    fun pointerDistance(event: MotionEvent?): Float {
        // Fewer than two pointers, or no event, yields 0.
        if (event == null || event.pointerCount < 2) {
            return 0.0f
        }
        return distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
    }

    fun pointerAngleDegrees(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        // The result runs from -180 to 180 degrees. Screen y grows downward, so point 1 at (0, 10)
        // against point 2 at (0, 0) gives 90, a clockwise turn on screen.
        return Math.toDegrees(Math.atan2(y1.toDouble() - y2, x1.toDouble() - x2)).toFloat()
    }

    fun pointerAngle(event: MotionEvent): Float {
        if (event.pointerCount < 2) {
            return 0.0f
        }
        return pointerAngleDegrees(event.getX(0), event.getY(0), event.getX(1), event.getY(1))
    }

    fun transformByPinch(event: MotionEvent) {
        val angleRad: Float
        val shape = this.shapeItem
        // Two-finger pinches measure between the first two pointers. A handle drag, or a single
        // remaining pointer, instead measures from pivot to the primary pointer, matching the
        // baseline taken on ACTION_DOWN.
        val dist = if (this.touchMode != 4 && event.pointerCount > 1) pointerDistance(event) else distance(this.pivot.x, this.pivot.y, event.x, event.y)
        if (this.touchMode != 4 && event.pointerCount > 1) {
            // Despite the name, every branch yields degrees, as postRotate expects.
            angleRad = pointerAngle(event)
        } else {
            angleRad = pointerAngleDegrees(this.pivot.x, this.pivot.y, event.x, event.y)
        }
        // Starting again from the gesture-start matrix makes scale and rotation absolute for the
        // gesture, not added up over each move.
        this.transformMatrix.set(this.initialMatrix)
        val matrix = this.transformMatrix
        // Ratio of current to starting span; a span that goes from 100 to 150 scales by 1.5 about
        // pivot.
        val f = dist / this.initialPinchDistance
        matrix.postScale(f, f, this.pivot.x, this.pivot.y)
        // Turns by the change since the gesture began; an angle that goes from 30 to 45 degrees
        // rotates by 15 about pivot.
        this.transformMatrix.postRotate(angleRad - this.initialPinchAngle, this.pivot.x, this.pivot.y)
        if (shape != null) {
            shape.updateMatrix(this.transformMatrix)
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.viewBounds.set(0, 0, w, h)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // ACTION_DOWN: saves the baseline and picks the mode; with no shape set the mode is
            // left unchanged.
            0 -> {
                val shape = this.shapeItem
                if (shape != null) {
                    this.downX = event.x
                    this.downY = event.y
                    shape.prepareTransform(this.pivot, this.scratchA, this.scratchB)
                    // Distance and angle from pivot to the finger are the baseline used when this
                    // touch turns out to be a handle drag.
                    this.initialPinchDistance = distance(this.pivot.x, this.pivot.y, this.downX, this.downY)
                    this.initialPinchAngle = pointerAngleDegrees(this.pivot.x, this.pivot.y, this.downX, this.downY)
                    this.initialMatrix.set(shape.matrix)
                    val downXf = this.downX
                    val downYf = this.downY
                    val stickerAsSticker = this.shapeItem
                    val insideShape = stickerAsSticker != null && stickerAsSticker.contains(floatArrayOf(downXf, downYf))
                    var insideHandle = false
                    // Handles are tested only when the touch misses the shape, so the shape wins
                    // where the two overlap.
                    if (!insideShape) {
                        val downXf2 = this.downX
                        val downYf2 = this.downY
                        for (h in this.handles) {
                            val dx = h.offsetX - downXf2
                            val dy = h.offsetY - downYf2
                            // Squared distances are compared, so no square root is needed; a
                            // margin of 20 accepts touches within 40 pixels of the corner.
                            if (dy * dy + dx * dx <= Math.pow(h.margin * 2.0, 2.0)) {
                                insideHandle = true
                                break
                            }
                        }
                    }
                    // Falls back to idle (1) when the touch hits neither the shape nor a handle,
                    // so later moves are ignored.
                    this.touchMode = if (insideShape) 2 else if (insideHandle) 4 else 1
                }
            }
            // ACTION_UP and ACTION_CANCEL both end the gesture.
            1, 3 -> {
                this.touchMode = 1
            }
            2 -> {
                val shape2 = this.shapeItem
                if (shape2 != null) {
                    when (this.touchMode) {
                        2 -> {
                            // Offset from the down point, applied to the gesture-start matrix; a
                            // finger moving from (50, 50) to (80, 40) moves the shape by (30,
                            // -10).
                            val dx2 = event.x - this.downX
                            val dy2 = event.y - this.downY
                            this.transformMatrix.set(this.initialMatrix)
                            this.transformMatrix.postTranslate(dx2, dy2)
                            shape2.updateMatrix(this.transformMatrix)
                        }
                        3, 4 -> transformByPinch(event)
                    }
                }
                // Redraws on every move, even in idle mode.
                invalidate()
            }
            // ACTION_POINTER_DOWN switches to a two-finger pinch unless a handle drag is already
            // in progress, in which case the extra finger is ignored.
            5 -> {
                val shape3 = this.shapeItem
                if (shape3 != null && this.touchMode != 4) {
                    if (event.pointerCount < 2) {
                        this.pivot.set(0.0f, 0.0f)
                    } else {
                        this.pivot.set((event.getX(0) + event.getX(1)) / 2.0f, (event.getY(0) + event.getY(1)) / 2.0f)
                    }
                    this.initialPinchDistance = pointerDistance(event)
                    this.initialPinchAngle = pointerAngle(event)
                    // Starts a new baseline so that the pinch scales and rotates from the shape's
                    // current state.
                    this.initialMatrix.set(shape3.matrix)
                    this.touchMode = 3
                }
            }
            // ACTION_POINTER_UP ends a pinch into idle, so the finger left on the screen does not
            // drag until the next ACTION_DOWN.
            6 -> {
                if (this.touchMode == 3) {
                    this.touchMode = 1
                }
            }
        }
        // Every event is consumed, so this view keeps receiving the rest of each gesture it sees
        // begin.
        return true
    }
}
