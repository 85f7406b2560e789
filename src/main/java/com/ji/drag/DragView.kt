/*
 * Draws a list of bitmap items on top of this layout's children and lets the user select one by
 * touch, drag it with one finger, and scale and rotate it with two fingers or by dragging a corner
 * icon. On touch down, icons are tested first, then the selected item, then the other items from
 * last to first. Each gesture records the touch point, a pivot, a baseline distance and angle, and
 * a snapshot of the item's matrix, and every move rebuilds the matrix from that snapshot.
 * dispatchDraw paints after the children: items in list order, then the selected one with its
 * border and icons at its mapped corners. When a mask is set, the items and the mask overlay share
 * one offscreen layer. setMask and setDragItems copy the mask's bounds and ratio into the items.
 */
package com.ji.drag

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.roundToInt
import androidx.core.content.ContextCompat
import com.allelix.foto.collagemaker.R
import drag.DragStateListener
import java.util.Random
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt
import app.mask.Mask
import app.overlay.DefaultPaintFactory
import app.overlay.DragLayoutChangeListener
import app.overlay.DragViewListener
import app.overlay.StrokePaintHolderFactory
import app.sticker.BitmapSticker
import app.sticker.DrawableSticker

class DragView(context: Context, atr: AttributeSet?) : FrameLayout(context, atr, 0) {

    private var listener: DragStateListener? = null;

    var dragEvent: DragStateListener?
        get() = listener
        set(value) {
            listener = value
        }

    /**
     * Built lazily on first use, so the factory needs the context only once the border is actually
     * drawn.
     */
    private val borderHelper by lazy {
        StrokePaintHolderFactory(context).create()
    }

    private val maskOverlayPaint by lazy {
        DefaultPaintFactory.create()
    }
    /**
     * Current gesture: one of the companion constants. It is read by ACTION_MOVE to choose between
     * drag and transform, and reset to NONE on up or cancel.
     */
    private var mode: Int = NONE
    /**
     * Screen position of the initial ACTION_DOWN. actionFreeZone measures the drag offset from
     * here.
     */
    private var px = 0f
    private var py = 0f
    /**
     * Baseline distance and angle between the pivot and the finger(s), taken when a gesture
     * starts. applyTransform divides and subtracts by these.
     */
    private var oSpacing = 0f
    private var oRotate = 0f
    /**
     * Pivot for scale and rotate: the point returned by mapPoint for single-finger gestures, or
     * the midpoint of the first two pointers for two-finger gestures.
     */
    private var mPOri = PointF()

    /**
     * Scratch arrays passed to mapPoint so each touch down avoids allocating.
     */
    private val tmp = FloatArray(2)
    private val tmpMap = FloatArray(2)

    /**
     * cornerPoints receives the selected item's corners and bitmapPoints their mapped screen
     * positions, as x,y pairs for four corners.
     */
    private val bitmapPoints = FloatArray(8)
    private val cornerPoints = FloatArray(8)

    /**
     * Control icons drawn at the selected item's corners. Only init adds to this list.
     */
    private val stickers = ArrayList<DrawableSticker>()

    val items: MutableList<BitmapSticker> = ArrayList()

    private var selected: BitmapSticker? = null

    var selectedItem: BitmapSticker?
        get() = selected
        set(value) { selected = value }

    var touchMode: Int
        get() = mode
        set(value) { mode = value }

    private var activeSticker: DrawableSticker? = null

    private var mask: Mask? = null

    var enable = true
    var showIcon = true
    var showBorder = true

    init {
        val scaleDrawable = ContextCompat.getDrawable(context, R.drawable.ic_scale)
        // The trash icon is added only when the scale icon also loaded. Only the trash icon gets a
        // DragViewListener.
        if (scaleDrawable != null) {
            stickers.add(
                DrawableSticker(
                    scaleDrawable, flag = IconPos.SCALE,
                )
            )
            val removeDrawable = ContextCompat.getDrawable(context, R.drawable.ic_remove)
            if (removeDrawable != null) {
                stickers.add(
                    DrawableSticker(
                        removeDrawable, flag = IconPos.TRASH
                    ).apply { listener = DragViewListener(this@DragView) })
            }
        }
        addOnLayoutChangeListener(DragLayoutChangeListener(this))
    }

    /**
     * Always stores the mask. Only when invalid is true and the mask is non-null are the items
     * refitted and redrawn. Items pair with mask.items by index, and a null entry marks that item
     * unmasked.
     */
    fun setMask(mask: Mask?, invalid: Boolean) {
        this.mask = mask
        if (invalid && mask != null) {
            items.forEachIndexed { index, bitmapSticker ->
                val item = mask.items[index]
                bitmapSticker.mask = item
                bitmapSticker.boundRectF = mask.boundRectF
                bitmapSticker.ratio = mask.ratio
                bitmapSticker.setMasked(item != null)
                // Passes rotation 0, so in the unmasked branch placeItem centres the item instead
                // of choosing a random spot.
                placeItem(bitmapSticker, 0f)
            }
            invalidate()
        }
    }

    /**
     * With a mask, the matrix is overwritten by a uniform scale that makes the item 1.6 times its
     * overlay's size on the larger ratio, and the item is centred on its window. For example,
     * overlay 500x400 and item 1000x1000 give max(0.8, 0.64) = 0.8. Without a mask, the existing
     * matrix is post-scaled by half the fit ratio about the view centre, then moved to a random or
     * centred spot.
     */
    private fun placeItem(bs: BitmapSticker, rotate: Float) {
        if (mask != null) {
            val masks = bs.mask ?: return
            val dstX = Math.max(
                masks.overlay.width * 1.6f / bs.width,
                masks.overlay.height * 1.6f / bs.height
            )
            // setScale replaces any earlier transform, so the item is placed from scratch each
            // time.
            if (dstX != 1f) bs.matrix.setScale(dstX, dstX)
            bs.matrix.postTranslate(
                bs.getItemWindow(masks, width, height).centerX() - bs.getScale(bs.matrix) * bs.width / 2,
                bs.getItemWindow(masks, width, height).centerY() - bs.getScale(bs.matrix) * bs.height / 2,
            )
        } else {
            // Half of the fit ratio. A 2160x2160 bitmap in a 1080x1920 view gives min(0.5, 0.89) =
            // 0.5, then a post-scale of 0.25.
            val dstY = Math.min(width / bs.width.toFloat(), height / bs.height.toFloat())
            if (dstY != 1f) bs.matrix
                .postScale(dstY / 2, dstY / 2, width / 2f, height / 2f)
            if (rotate != 0f) {
                val cx = bs.width / 2f
                val cy = bs.height / 2f
                bs.matrix.postRotate(rotate, cx, cy)
                // Random point inside the view. trans then shifts it back so the mapped bounds
                // stay on screen.
                val x = (Random().nextInt(width)).toFloat()
                val y = (Random().nextInt(height)).toFloat()
                val position = trans(bs, x, y)
                bs.matrix.postTranslate(position.first, position.second)
            } else {
                // Centring offset computed from the raw bitmap size, applied after the scale
                // above.
                val offX = (width - bs.bitmap.width) / 2f
                val offY = (height - bs.bitmap.height) / 2f
                bs.matrix.postTranslate(offX, offY)
            }
        }
    }

    // Offset that moves the sticker to (x, y) while keeping its mapped bounds inside the view.
    private fun trans(bs: BitmapSticker, x: Float, y: Float): Pair<Float, Float> {
        val w = bs.getMappedBound().width()
        val h = bs.getMappedBound().height()
        val trX = if (x + w > width) x - (w - (width - x)) - bs.getMappedBound().left
        else -bs.getMappedBound().left + x
        val trY = if (y + h > height) y - (h - (height - y)) - bs.getMappedBound().top
        else -bs.getMappedBound().top + y
        return Pair(trX, trY)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        // Nothing extra is drawn while the item list is empty, even if a mask is set.
        if (canvas == null || items.isEmpty()) return
        if (mask == null) {
            drawItems(canvas)
            return
        }
        if (this.mask != null) {
            // A recycled overlay bitmap cannot be drawn, so the items are skipped too in that
            // case.
            if (this.mask?.overlay?.isRecycled == true) return
            // The items and the overlay go into one offscreen layer, so whatever blending
            // maskOverlayPaint applies acts on the items alone. restore then composites the layer
            // onto the view.
            canvas.saveLayer(
                0f,
                0f,
                canvas.width.toFloat(),
                canvas.height.toFloat(),
                Paint()
            );
            drawItems(canvas)
            val bound = this.mask?.boundRectF
            // With bounds, the overlay is stretched to fill them. Otherwise it is drawn at its own
            // size, centred on the canvas.
            if (bound != null) canvas.drawBitmap(
                this.mask!!.overlay,
                null,
                bound,
                maskOverlayPaint
            )
            else
                canvas.drawBitmap(
                    this.mask!!.overlay,
                    (canvas.width - this.mask!!.overlay.width) / 2f,
                    (canvas.height - this.mask!!.overlay.height) / 2f,
                    maskOverlayPaint
                )
            canvas.restore()
        }

    }

    fun clearSelection() {
        selected = null
        invalidate()
    }

    /**
     * Stores the target point in offsetX/offsetY, which ACTION_DOWN uses as the icon's touch
     * centre. It then rebuilds the icon matrix so the icon is rotated with the item and offset by
     * a third of its size from that corner.
     */
    private fun placeSticker(pic: DrawableSticker, toX: Float, toY: Float, rotateDeg: Float) {
        pic.apply {
            offsetX = toX
            offsetY = toY
            matrix.reset()
            matrix.postRotate(
                rotateDeg, getScale(matrix) * width / 2f,
                getScale(matrix) * height / 2f
            )
            matrix.postTranslate(
                toX - width / 3f,
                toY - height / 3f
            )
        }
    }

    private fun drawItems(canvas: Canvas) {
        // Non-selected items are drawn in list order, and the selected one is drawn last so it
        // sits on top. This matches the hit-test order in ACTION_DOWN.
        val temp = items.filter { it != selected }
        temp.forEach {
            it.draw(canvas)
        }
        selected?.draw(canvas)
        if (selected != null) {
            if (showIcon || showBorder) {
                selected!!.fillCorners(cornerPoints)
                selected!!.mapPoints(bitmapPoints, cornerPoints)
                if (showIcon) {
                    val x1 = bitmapPoints[0]
                    val y1 = bitmapPoints[1]
                    val x2 = bitmapPoints[2]
                    val y2 = bitmapPoints[3]
                    val x3 = bitmapPoints[4]
                    val y3 = bitmapPoints[5]
                    val x4 = bitmapPoints[6]
                    val y4 = bitmapPoints[7]
                    // Angle from corner 3 to corner 4. For an unrotated item with corner 3 at
                    // (0,100) and corner 4 at (200,100), this is atan2(0, 200) = 0°, so the icons
                    // stay upright.
                    val rotate = angleBetween(x4, y4, x3, y3)
                    stickers.forEach {
                        when (it.position) {
                            IconPos.TRASH -> placeSticker(it, x1, y1, rotate)
                            IconPos.ROTATE -> placeSticker(it, x2, y2, rotate)
                            IconPos.FLIP -> placeSticker(it, x3, y3, rotate)
                            IconPos.SCALE -> placeSticker(it, x4, y4, rotate)
                        }
                        canvas.save()
                        canvas.concat(it.matrix)
                        it.drawable.draw(canvas)
                        canvas.restore()
                    }
                }
                if (showBorder) {
                    // The four lines join corners 1–2, 1–3, 2–4 and 3–4, so the corners must
                    // arrive in an order that makes these pairs edges rather than diagonals.
                    canvas.drawLine(
                        bitmapPoints[0],
                        bitmapPoints[1],
                        bitmapPoints[2],
                        bitmapPoints[3],
                        borderHelper.paint
                    )
                    canvas.drawLine(
                        bitmapPoints[0],
                        bitmapPoints[1],
                        bitmapPoints[4],
                        bitmapPoints[5],
                        borderHelper.paint
                    )
                    canvas.drawLine(
                        bitmapPoints[2],
                        bitmapPoints[3],
                        bitmapPoints[6],
                        bitmapPoints[7],
                        borderHelper.paint
                    )
                    canvas.drawLine(
                        bitmapPoints[4],
                        bitmapPoints[5],
                        bitmapPoints[6],
                        bitmapPoints[7],
                        borderHelper.paint
                    )
                }
            }
        }
    }

    /**
     * The list is cleared and refilled with the given items. Only the mask's bounds and ratio are
     * copied into them. Per-item masks and placement are set by setMask.
     */
    fun setDragItems(items: List<BitmapSticker>) {
        this.items.clear()
        items.forEach {
            val mask = mask
            it.boundRectF = mask?.boundRectF
            it.ratio = mask?.ratio
        }
        this.items.addAll(items)
        invalidate()
    }

    // Hit test done in the sticker's unrotated space, with corners rounded to one decimal.
    private fun difference(start: BitmapSticker, x: Float, y: Float): Boolean {
        val fo = floatArrayOf(x, y)
        val matrix = Matrix()
        matrix.setRotate(-start.getRotateDeg())
        start.fillCorners(start.tmp)
        start.mapPoints(start.mFrame, start.tmp)
        matrix.mapPoints(start.mapped2CornerPoints, start.mFrame)
        matrix.mapPoints(start.point, fo);
        // Starting at infinities lets the first corner set all four edges.
        start.boundsRect.set(
            Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY,
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY
        )
        val pts = start.mapped2CornerPoints
        var curS = 1
        // Steps over x,y pairs. Rounding to one decimal turns 12.34 into 123.4, then 123, then
        // 12.3.
        while (curS < pts.size) {
            val px = pts[curS - 1]
            val py = pts[curS]
            val scale = 10f
            val x = (px * scale).roundToInt() / scale
            val y = (py * scale).roundToInt() / scale
            start.boundsRect.left = start.boundsRect.left.takeIf { it < x } ?: x
            start.boundsRect.top = start.boundsRect.top.takeIf { it < y } ?: y
            start.boundsRect.right = start.boundsRect.right.takeIf { it > x } ?: x
            start.boundsRect.bottom = start.boundsRect.bottom.takeIf { it > y } ?: y
            curS += 2
        }
        start.boundsRect.sort()
        return start.boundsRect.contains(
            start.point[0],
            start.point[1]
        )
    }

    /**
     * Always returns true when enabled, except when a down touch hits nothing. Returning false
     * there makes the system stop sending the rest of that gesture to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (enable) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    px = event.x
                    py = event.y
                    var hasBtn = false
                    if (selected != null && showIcon) for (sticker in stickers) {
                        val dx = sticker.offsetX - px
                        val dy = sticker.offsetY - py
                        // Compares squared distances, so the touch radius is twice the icon
                        // padding. A padding of 10 gives a radius of 20, compared against 400.
                        if (dy * dy + dx * dx <= (sticker.padding * 2.0).pow(2.0)) {
                            activeSticker = sticker;
                            hasBtn = true;
                            break
                        }
                    }
                    if (hasBtn) {
                        mode = ICON_MODE
                        selected?.mapPoint(mPOri, tmpMap, tmp)
                        oSpacing = distance(mPOri.x, mPOri.y, px, py)
                        oRotate = angleBetween(mPOri.x, mPOri.y, px, py)
                        // Snapshot of the matrix at gesture start. Every move rebuilds from it, so
                        // rounding errors do not accumulate across events.
                        matrixOriginalCopy.set(selected?.matrix)
                        activeSticker?.listener?.onDragMove(this, event)
                        invalidate()
                        return true
                    }
                    val touched = event.x;
                    val touchedY = event.y;
                    // The selected item is tested first because it is drawn on top. The other
                    // items are searched from the end, which is the topmost drawn.
                    var target: BitmapSticker? = selected?.takeIf { difference(it, touched, touchedY) }
                    var iteration = items.lastIndex
                    while (target == null && iteration >= 0) {
                        val sticker = items[iteration]
                        var current = iteration
                        current -= 1
                        if (difference(sticker, touched, touchedY)) {
                            target = sticker
                            break
                        }
                        if (current < 0) break;
                        iteration = current
                    }
                    if (target == null) {
                        mode = NONE
                        listener?.onDragStart()
                        return false
                    }
                    selected = target
                    mode = BITMAP_MODE
                    target.mapPoint(mPOri, tmpMap, tmp)
                    oSpacing = distance(mPOri.x, mPOri.y, px, py)
                    oRotate = angleBetween(mPOri.x, mPOri.y, px, py)
                    matrixOriginalCopy.set(target.matrix)
                    listener?.onDragEnter(target)
                    invalidate()
                    return true
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    // A two-finger transform starts only when the second finger lands inside the
                    // selected item and no icon drag is in progress. Otherwise the event falls
                    // through to the final return true.
                    if (selected != null && mode != ICON_MODE && difference(
                            selected ?: return true, event.getX(1), event.getY(1)
                        )
                    ) {
                        mPOri = if (event.pointerCount < 2) {
                            PointF()
                        } else {
                            midPoint(event)
                        }
                        oSpacing = getDistance(event)
                        oRotate = getAngleRotate(event)
                        matrixOriginalCopy.set(selected?.matrix ?: Matrix())
                        mode = FREE_ZONE_MODE
                        return true
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (selected != null) {
                        // Notifies onDragExit on every move while an item is selected, before the
                        // matrix changes.
                        listener?.onDragExit(selected!!)
                        when (mode) {
                            // BITMAP_MODE translates the item, and ICON_MODE scales and rotates it
                            // about the pivot with one finger.
                            BITMAP_MODE, ICON_MODE -> {
                                actionMove(event)
                            }
                            FREE_ZONE_MODE -> {
                                applyTransform(event)
                            }
                            NONE -> {}
                        }
                    }
                    invalidate()
                    return true
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    // Lifting one of two fingers ends the transform. The remaining finger does not
                    // resume a drag until a new down event.
                    if (mode == FREE_ZONE_MODE) {
                        mode = NONE
                        return true
                    }
                    return true
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    mode = NONE
                    listener?.onDragStart()
                    if (activeSticker != null) {
                        // The icon listener gets onDragDown on release, which lets the trash icon
                        // act on the selected item.
                        activeSticker?.listener?.onDragDown(this, event)
                    }
                    activeSticker = null
                    return true
                }
            }
        }
        return true
    }

    private fun distance(x: Float, y: Float, toX: Float, toY: Float): Float {
        val dx = x.toDouble() - toX
        val dy = y.toDouble() - toY
        return sqrt(dy * dy + dx * dx).toFloat()
    }

    private fun midPoint(event: MotionEvent): PointF {
        return if (event.pointerCount < 2) PointF(0f, 0f)
        else PointF(
            (event.getX(0) + event.getX(1)) / 2,
            (event.getY(0) + event.getY(1)) / 2,
        )
    }

    private fun getDistance(ev: MotionEvent?): Float {
        return if (ev == null || ev.pointerCount < 2) 0F else distance(
            ev.getX(0),
            ev.getY(0),
            ev.getX(1),
            ev.getY(1)
        )
    }

    /**
     * Returns atan2(py - toY, px - toX) in degrees, in the range -180 to 180. For example, from
     * (0,0) to (10,10) it gives atan2(-10, -10) = -135°.
     */
    private fun angleBetween(px: Float, py: Float, toX: Float, toY: Float): Float {
        val ner = px.toDouble() - toX
        val tik = py.toDouble() - toY
        val atan2 = atan2(tik, ner)
        return Math.toDegrees(atan2).toFloat()
    }

    /**
     * Returns 0 with fewer than two pointers, as do midPoint and getDistance.
     */
    private fun getAngleRotate(event: MotionEvent): Float {
        return if (event.pointerCount < 2) 0F else angleBetween(
            event.getX(0),
            event.getY(0),
            event.getX(1),
            event.getY(1)
        )
    }

    /**
     * The scale is the current distance over the baseline: 150 / 100 gives 1.5. The rotation is
     * the current angle minus the baseline: 30 - 10 gives 20°. Both are applied about mPOri to the
     * snapshot. A one-finger icon drag measures from the pivot, and two fingers use the pointer
     * pair.
     */
    private fun applyTransform(event: MotionEvent) {
        var sV: Float
        var rV: Float
        if (mode == ICON_MODE || event.pointerCount <= 1) {
            sV = distance(mPOri.x, mPOri.y, event.x, event.y)
            rV = angleBetween(mPOri.x, mPOri.y, event.x, event.y)
        } else {
            sV = getDistance(event)
            rV = getAngleRotate(event)
        }
        currentMatrix.set(matrixOriginalCopy)
        sV /= oSpacing
        currentMatrix.postScale(sV, sV, mPOri.x, mPOri.y)
        rV -= oRotate
        currentMatrix.postRotate(rV, mPOri.x, mPOri.y)
        selected?.matrix?.set(currentMatrix)
        // Only an active icon's listener is called, so a two-finger transform triggers no icon
        // callback.
        activeSticker?.listener?.onDragUp(this, event)
    }

    /**
     * Moves the snapshot by the total finger travel since ACTION_DOWN, not by the last step.
     */
    private fun actionFreeZone(event: MotionEvent) {
        val x = event.x - px
        val y = event.y - py
        currentMatrix.set(matrixOriginalCopy)
        currentMatrix.postTranslate(x, y)
        selected?.matrix?.set(currentMatrix)
    }

    /**
     * Reused on every move to avoid allocating a Matrix per event.
     */
    private val currentMatrix = Matrix()

    private val matrixOriginalCopy = Matrix()

    private fun actionMove(event: MotionEvent) {
        when (mode) {
            BITMAP_MODE -> {
                actionFreeZone(event)
            }
            ICON_MODE -> {
                applyTransform(event)
            }
        }
    }

    companion object {
        const val DEF_FLAG = 0

        private const val NONE = 1

        private const val BITMAP_MODE = 2

        // Two-finger scale and rotate of the selected item.
        private const val FREE_ZONE_MODE = 3

        private const val ICON_MODE = 4
    }

}
