/*
 * Previews one sticker centered, scaled to fit the view and mirrored when the sticker is flipped.
 * setSticker stores the sticker and computes the preview matrix, waiting for layout if the view
 * has no size yet. onDraw then draws the sticker through that matrix.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import com.allelix.foto.collagemaker.R
import kotlin.math.min
import app.editor.item.Sticker

class StickerPreviewView(context: Context, attrs: AttributeSet?) :
    View(context, attrs, defaultPreviewCode) {

    companion object {
        /**
         * Passed as the default style attribute of the View constructor.
         */
        const val defaultPreviewCode = 0
    }

    init {
        setBackgroundResource(R.drawable.transparent_2)
    }

    /**
     * Created on first use and then reused, so fitting changes this one matrix in place.
     */
    private val previewMatrixHolder = lazy { Matrix() }

    private var sticker: Sticker? = null

    fun fitStickerToView(sticker: Sticker) {
        val matrix = getPreviewMatrix()
        val viewW = measuredWidth
        val viewH = measuredHeight
        val rm = Matrix()

        val scaleRatioW = viewW.toFloat() / sticker.width.toFloat()
        val scaleRatioH = viewH.toFloat() / sticker.height.toFloat()
        // The smaller ratio keeps the whole sticker inside the view.
        val scale = min(scaleRatioW, scaleRatioH)

        // Fit
        val stickerW = sticker.width.toFloat()
        val stickerH = sticker.height.toFloat()

        // First centers the unscaled sticker, then scales it about the view center. For a 200x100
        // view and a 50x50 sticker, the scale is min(4, 2) = 2 and the shift is (75, 25), so the
        // sticker ends up spanning (50, 0) to (150, 100).
        val shiftX = (viewW - stickerW) / 2f
        val shiftY = (viewH - stickerH) / 2f

        val scaleX = if (sticker.flippedHorizontally) -1f else 1f
        // A factor of -1 mirrors the sticker about the view center, so it stays centered.
        val scaleY = if (sticker.flippedVertically) -1f else 1f

        rm.setTranslate(shiftX, shiftY)
        rm.postScale(scale * scaleX, scale * scaleY, viewW / 2f, viewH / 2f)
        matrix.set(rm)

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas ?: return
        // Nothing is drawn until setSticker has run.
        val sticker = sticker ?: return

        val matrix = getPreviewMatrix()
        canvas.concat(matrix)
        sticker.draw(canvas)
    }

    fun setSticker(sticker: Sticker) {
        this.sticker = sticker

        // Before the first measure the size is 0, so fitting is posted to run after layout.
        if (measuredWidth == 0 || measuredHeight == 0) {
            post { fitStickerToView(sticker) }
        } else {
            fitStickerToView(sticker)
        }

    }

    private fun getPreviewMatrix(): Matrix {
        return previewMatrixHolder.value
    }


}
