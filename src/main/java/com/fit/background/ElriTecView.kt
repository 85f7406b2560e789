package com.fit.background

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.model.ColorGradient
import color.ColorLists

/**
 * The background of the fit-background screen. [setBackground] takes a colour (Int), a gradient
 * ([ColorGradient]), a Bitmap or a Drawable; a bitmap is scaled to cover the view (centre crop).
 * [setBackgroundWithOverlay] draws a bitmap with an overlay: mode 1 pixelates it by value (mosaic
 * block size in pixels), mode 2 blurs it by value (radius in pixels).
 */
class ElriTecView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** What is shown, with its mode and overlay value (what the last call set). */
    var content: Any? = null
        private set
    var overlayMode = 3
        private set
    var overlayValue = 0f
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val drawMatrix = Matrix()

    /** [mode] 3 draws the value as it is. */
    fun setBackground(value: Any?, mode: Int) {
        content = value
        overlayMode = mode
        overlayValue = 0f
        if (value is Drawable) setImageDrawable(value) else setImageDrawable(null)
        invalidate()
    }

    fun setBackgroundWithOverlay(image: Any?, mode: Int, value: Float) {
        content = image
        overlayMode = mode
        overlayValue = value
        setImageDrawable(null)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        when (val value = content) {
            is Int -> canvas.drawColor(value)
            is ColorGradient -> {
                paint.shader = ColorLists.createGradient(value.angle, value.colors, width.toFloat(), height.toFloat())
                canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
                paint.shader = null
            }
            is Bitmap -> drawBitmap(canvas, value)
            else -> super.onDraw(canvas)
        }
    }

    private fun drawBitmap(canvas: Canvas, bitmap: Bitmap) {
        var source = bitmap
        if (overlayMode != 3 && overlayValue > 1f) {
            // Shrink by the value, then draw back up: unfiltered in blocks (mosaic) or smoothed
            // (blur).
            val w = (bitmap.width / overlayValue).toInt().coerceAtLeast(1)
            val h = (bitmap.height / overlayValue).toInt().coerceAtLeast(1)
            source = Bitmap.createScaledBitmap(bitmap, w, h, overlayMode == 2)
        }
        val scale = maxOf(width.toFloat() / source.width, height.toFloat() / source.height)
        drawMatrix.setScale(scale, scale)
        drawMatrix.postTranslate((width - source.width * scale) / 2f, (height - source.height * scale) / 2f)
        paint.isFilterBitmap = overlayMode != 1
        canvas.drawBitmap(source, drawMatrix, paint)
        if (source !== bitmap && !canvas.isHardwareAccelerated) source.recycle()
    }
}
