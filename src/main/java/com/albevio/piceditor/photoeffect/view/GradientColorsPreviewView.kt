/*
 * Fills the whole view with a gradient shader that ColorLists builds from a ColorGradient's angle
 * and colors.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import color.ColorLists
import app.model.ColorGradient

class GradientColorsPreviewView(context: Context, attrs: AttributeSet?): View(context, attrs, 0) {
    private val gradientPaint by lazy { Paint() }

    /**
     * Draws nothing until setData has set a shader.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas != null && gradientPaint.shader != null) {
            canvas.drawPaint(gradientPaint)
        }
    }

    /**
     * The shader is sized to the view's width and height at the time of the call, so a later
     * resize doesn't rebuild it.
     */
    fun setData(data: ColorGradient) {
         gradientPaint.shader = ColorLists.createGradient(
            data.angle,
            data.colors,
            width.toFloat(),
            height.toFloat()
        )
        invalidate()
    }

}
