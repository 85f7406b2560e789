/*
 * Shows a bitmap as an editable sticker that can be tinted with a solid color, filled with a code
 * or image gradient, and framed by a border bitmap. The factory or setImage loads the pixels.
 * updateShader turns the fill in state into a color filter or a shader, and updateBounds pads the
 * bounds for the border and centers the bitmap inside them. The sticker reads its state object on
 * creation and writes back to that same object in exportState.
 */
package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import app.photo.PhotoUtils
import app.model.data.BitmapStickerState
import app.model.data.StateColor
import app.editor.item.Sticker

class BitmapSticker(
        val state: BitmapStickerState,
        var bitmap: Bitmap
) : Sticker() {

    companion object BitmapStickerFactory {
        /**
         * Replays a saved state: the shader only when the color filter flag is set, then alpha,
         * border bitmap, flips, lock, visibility and matrix. updateBounds(false) runs last, so it
         * restores the border padding without shifting the stored matrix.
         */
        fun create(state: BitmapStickerState, bitmap: Bitmap, drawerBitmap: Bitmap?): BitmapSticker {
            return BitmapSticker(state, bitmap).apply {
                if (state.isUseColorFilter) {
                    updateShader()
                }
                setAlpha(state.alpha)
                drawer.bitmap = drawerBitmap
                flippedHorizontally = state.isFlippedHorizontally
                flippedVertically = state.isFlippedVertically
                locked = state.isLocked
                visible = state.isVisible
                setValues(state.matrixArray)
                updateBounds(false)
            }
        }
    }

    /**
     * Outer size including any border padding, which getWidth and getHeight report; drawBounds is
     * where the bitmap itself lands inside it.
     */
    val stickerBounds = RectF(0f, 0f, state.bitmapWidth.toFloat(), state.bitmapHeight.toFloat())
    val drawBounds = RectF(0f, 0f, state.bitmapWidth.toFloat(), state.bitmapHeight.toFloat())

    private val paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val shaderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
    val drawer by lazy { StickerBackground(this) }

    override fun getWidth(): Int =
        stickerBounds.width().toInt()

    override fun getHeight(): Int =
        stickerBounds.height().toInt()

    init {
        // A zero size in state is replaced by the bitmap's size. This block runs after the
        // property initializers above, so both rects are set again here.
        if (state.bitmapWidth == 0) {
            state.bitmapWidth = bitmap.width
        }
        if (state.bitmapHeight == 0) {
            state.bitmapHeight = bitmap.height
        }
        stickerBounds.set(0f, 0f, state.bitmapWidth.toFloat(), state.bitmapHeight.toFloat())
        drawBounds.set(0f, 0f, state.bitmapWidth.toFloat(), state.bitmapHeight.toFloat())
    }

    fun applyFill(fill: StateColor) {
        state.stateColor = fill
        updateShader()
        updateBounds(true)
    }

    private fun updateBounds(changeMatrix: Boolean) {
        // A border adds 20 pixels per side: a 100x50 bitmap gets 140x90 sticker bounds, and its
        // drawBounds are offset by 20,20.
        val strokeWidth = if (drawer.hasBorder()) 20f else 0f
        val drawerBounds = RectF(0f, 0f, state.bitmapWidth.toFloat() + 2 * strokeWidth, state.bitmapHeight.toFloat() + 2 * strokeWidth)

        // Shifts the matrix by the change in half-size times currentScale to keep the center in
        // place; going from 100 to 140 wide at scale 2 moves it left by 40.
        if (changeMatrix) {
            matrix.postTranslate(
                    currentScale * (stickerBounds.width() / 2f - drawerBounds.width() / 2f), currentScale * (stickerBounds.height() / 2f - drawerBounds.height() / 2f)
            )
        }

        stickerBounds.set(0f, 0f, drawerBounds.width(), drawerBounds.height())
        drawBounds.set(0f, 0f, state.bitmapWidth.toFloat(), state.bitmapHeight.toFloat())
        drawBounds.offset(
                stickerBounds.width() / 2f - state.bitmapWidth / 2f, stickerBounds.height() / 2f - state.bitmapHeight / 2f
        )
    }

    override fun draw(canvas: Canvas) {
        val drawer = this.drawer

        if (drawer.hasBorder()) {
            val bitmap = drawer.bitmap
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, drawer.iBitmapSticker.stickerBounds, drawer.paint)
            }
        }

        val state = this.state.stateColor
        // Gradients draw in a separate layer: the bitmap first, then the gradient rect with
        // SRC_IN, which keeps the gradient only where bitmap pixels exist. The layer keeps the
        // border and the canvas out of that mask.
        if (state is StateColor.StateColorGradientImage || state is StateColor.StateColorGradientCode) {
            canvas.saveLayer(stickerBounds.left, stickerBounds.top, stickerBounds.right, stickerBounds.bottom, null)
            canvas.drawBitmap(this.bitmap, null, drawBounds, paint)
            canvas.drawRect(stickerBounds, shaderPaint)
            canvas.restore()
        } else {
            canvas.drawBitmap(this.bitmap, null, drawBounds, paint)
        }
    }

    fun updateShader() {
        val state = state.stateColor
        if (state is StateColor.StateColorSolid) {
            // SRC_ATOP replaces each pixel's color with the fill but keeps its alpha, so only the
            // color of the shape changes.
            paint.colorFilter = PorterDuffColorFilter(state.color, PorterDuff.Mode.SRC_ATOP)
            shaderPaint.shader = null
        } else if (state is StateColor.StateColorGradientCode) {
            paint.colorFilter = null
            shaderPaint.shader = PhotoUtils.createCodeShader(state, stickerBounds.width(), stickerBounds.height())
        } else if (state is StateColor.StateColorGradientImage) {
            paint.colorFilter = null
            shaderPaint.shader = PhotoUtils.createImageShader(state, stickerBounds.width(), stickerBounds.height())
        } else {
            paint.colorFilter = null
            shaderPaint.shader = null
        }
    }

    fun setImage(path: String, bitmap: Bitmap, drawerBitmap: Bitmap?) {
        this.bitmap = bitmap
        state.path = path
        state.bitmapWidth = bitmap.width
        state.bitmapHeight = bitmap.height
        // Bounds are reset to the unpadded bitmap size; padding and the matrix shift come back
        // only when a border bitmap is passed.
        stickerBounds.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        drawBounds.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        if (state.isUseColorFilter) {
            updateShader()
        }
        if (drawerBitmap != null) {
            drawer.bitmap = drawerBitmap
            updateBounds(true)
        }
    }

    fun exportState(layerPosition: Int): BitmapStickerState {
        // Writes the live flags and matrix into the sticker's own state object and returns that
        // object.
        return state.apply {
            flippedVertically = this@BitmapSticker.flippedVertically
            flippedHorizontally = this@BitmapSticker.flippedHorizontally
            locked = this@BitmapSticker.locked
            visible = this@BitmapSticker.visible
            getValues(matrixArray)
            this.layerPosition = layerPosition
        }
    }

    override fun setAlpha(alpha: Int): BitmapSticker {
        state.alpha = alpha
        paint.alpha = alpha
        // The border paint takes the same alpha, so the border fades with the bitmap.
        drawer.apply {
            paint.alpha = state.alpha
        }
        return this
    }

    fun setBitmapStyle(newBitmap: Bitmap?, newColor: Int, stickerBorderWidth: Float) {
        drawer.bitmap = newBitmap
        state.borderColor = newColor
        state.borderWidth = stickerBorderWidth
        // Recomputes the padding from the new border color and width, and moves the matrix to keep
        // the center.
        updateBounds(true)
    }
}
