package com.allelix.foto.collagemaker.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.collage.data.GradientColor
import color.ColorLists

/**
 * Customized view displays gradient color of a [GradientColor]
 */
class GradientColorsPreviewView(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0) {

    // Cached value, frequently re-drawn
    private val paintGradient by lazy { Paint() }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until setData has assigned a shader.
        if (canvas != null && paintGradient.shader != null) {
            canvas.drawPaint(paintGradient)
        }
    }

    /**
     * Binds the gradient of a [GradientColor] and redraws
     *
     * @param data gradient colors to show
     * @see [GradientColor]
     */
    fun setData(data: GradientColor) {
        // The shader uses the current width and height and is not rebuilt on resize, so its size
        // matches the view as it was when this is called.
        paintGradient.shader = ColorLists.createGradientShader(data.angle, data.colors, width.toFloat(), height.toFloat())
        invalidate()
    }
}
