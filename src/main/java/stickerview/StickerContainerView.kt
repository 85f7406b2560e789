package stickerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import app.editor.item.Sticker
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * The editor's sticker canvas: draws [stickers] in order (last on top) and lets the user select
 * one by tapping, drag it with one finger and scale / rotate it with two.
 */
open class StickerContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Told about selection and transform changes. */
    interface OnStickerOperationListener {
        fun onStickerSelected(sticker: Sticker) {}
        fun onStickerDeselected() {}
        fun onStickerTransformed(sticker: Sticker) {}
        fun onStickerTouchFinished(sticker: Sticker) {}
    }

    val stickers: MutableList<Sticker> = ArrayList()
    var selectedSticker: Sticker? = null
        private set
    var onStickerOperationListener: OnStickerOperationListener? = null
    var showBorder = true

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2f * resources.displayMetrics.density
    }
    private val corners = FloatArray(8)
    private val downMatrix = Matrix()
    private var downX = 0f
    private var downY = 0f
    private var downDistance = 0f
    private var downAngle = 0f
    private val midPoint = PointF()

    init {
        setWillNotDraw(false)
    }

    fun addSticker(sticker: Sticker) {
        if (width > 0 && height > 0 && sticker.matrix.isIdentity) {
            // New stickers start centred.
            sticker.matrix.postTranslate((width - sticker.width) / 2f, (height - sticker.height) / 2f)
        }
        stickers.add(sticker)
        select(sticker)
    }

    fun removeSticker(sticker: Sticker) {
        stickers.remove(sticker)
        if (selectedSticker === sticker) clearSelection() else invalidate()
    }

    fun clearStickers() {
        stickers.clear()
        clearSelection()
    }

    fun select(sticker: Sticker?) {
        selectedSticker = sticker
        if (sticker != null) onStickerOperationListener?.onStickerSelected(sticker)
        else onStickerOperationListener?.onStickerDeselected()
        invalidate()
    }

    fun clearSelection() = select(null)

    /** The topmost visible, unlocked sticker under (x, y), or null. */
    fun getStickerAt(x: Float, y: Float): Sticker? {
        val inverse = Matrix()
        val point = FloatArray(2)
        for (i in stickers.indices.reversed()) {
            val sticker = stickers[i]
            if (!sticker.visible || sticker.locked) continue
            if (!sticker.matrix.invert(inverse)) continue
            point[0] = x
            point[1] = y
            inverse.mapPoints(point)
            if (point[0] in 0f..sticker.width.toFloat() && point[1] in 0f..sticker.height.toFloat()) {
                return sticker
            }
        }
        return null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (sticker in stickers) {
            if (sticker.visible) sticker.draw(canvas)
        }
        val selected = selectedSticker ?: return
        if (!showBorder) return
        selected.mapCorners(corners, 0f)
        // corners: left-top, right-top, left-bottom, right-bottom
        canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint)
        canvas.drawLine(corners[0], corners[1], corners[4], corners[5], borderPaint)
        canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint)
        canvas.drawLine(corners[4], corners[5], corners[6], corners[7], borderPaint)
    }

    /** Selects what lies under the first finger and remembers where the gesture started. */
    open fun handleTouchDown(event: MotionEvent): Boolean {
        downX = event.x
        downY = event.y
        val hit = getStickerAt(event.x, event.y)
        if (hit !== selectedSticker) select(hit)
        selectedSticker?.let { downMatrix.set(it.matrix) }
        return hit != null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return handleTouchDown(event)
            MotionEvent.ACTION_POINTER_DOWN -> {
                val sticker = selectedSticker ?: return true
                downMatrix.set(sticker.matrix)
                downDistance = distance(event)
                downAngle = angle(event)
                midPoint.set((event.getX(0) + event.getX(1)) / 2f, (event.getY(0) + event.getY(1)) / 2f)
            }
            MotionEvent.ACTION_MOVE -> {
                val sticker = selectedSticker ?: return true
                sticker.matrix.set(downMatrix)
                if (event.pointerCount >= 2 && downDistance > 0f) {
                    val scale = distance(event) / downDistance
                    sticker.matrix.postScale(scale, scale, midPoint.x, midPoint.y)
                    sticker.matrix.postRotate(angle(event) - downAngle, midPoint.x, midPoint.y)
                } else {
                    sticker.matrix.postTranslate(event.x - downX, event.y - downY)
                }
                onStickerOperationListener?.onStickerTransformed(sticker)
                invalidate()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The remaining finger continues as a drag from where it is now.
                val sticker = selectedSticker ?: return true
                val index = if (event.actionIndex == 0) 1 else 0
                downX = event.getX(index)
                downY = event.getY(index)
                downMatrix.set(sticker.matrix)
                downDistance = 0f
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                selectedSticker?.let { onStickerOperationListener?.onStickerTouchFinished(it) }
            }
        }
        return true
    }

    private fun distance(event: MotionEvent): Float =
        hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    private fun angle(event: MotionEvent): Float = Math.toDegrees(
        atan2((event.getY(0) - event.getY(1)).toDouble(), (event.getX(0) - event.getX(1)).toDouble())
    ).toFloat()
}
