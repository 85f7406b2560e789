/*
 * Draws a centred row of page dots. setCount and setSelection keep the selection within 0 to count
 * − 1, or at 0 when count is 0. onMeasure asks for exactly the row's width plus padding, and
 * onDraw centres the same width.
 */
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Row of page dots: one per page, the selected one drawn in the selected colour.
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val radius = 3f * density
    private val spacing = 8f * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Changing either colour does not redraw until something else invalidates.
     */
    var selectedColor: Int = Color.WHITE
    var unselectedColor: Int = Color.argb(0x66, 0xFF, 0xFF, 0xFF)

    private var count = 0
    private var selection = 0

    fun setCount(count: Int) {
        this.count = count.coerceAtLeast(0)
        // Shrinking the count pulls the selection back into range.
        selection = selection.coerceIn(0, (this.count - 1).coerceAtLeast(0))
        requestLayout()
        invalidate()
    }

    fun getCount(): Int = count

    fun setSelection(position: Int) {
        selection = position.coerceIn(0, (count - 1).coerceAtLeast(0))
        invalidate()
    }

    /** Same as [setSelection]. */
    fun setSelected(position: Int) = setSelection(position)

    fun getSelection(): Int = selection

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: 5 dots at density 2 give radius 6 and spacing 16, so the width is 5 × 12 + 4 ×
        // 16 = 124 px.
        val width = if (count == 0) 0 else (count * 2 * radius + (count - 1) * spacing).toInt()
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((2 * radius).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count == 0) return
        val total = count * 2 * radius + (count - 1) * spacing
        // Centring uses the full view width, not the padded area.
        var cx = (width - total) / 2f + radius
        val cy = height / 2f
        for (i in 0 until count) {
            paint.color = if (i == selection) selectedColor else unselectedColor
            canvas.drawCircle(cx, cy, radius, paint)
            cx += 2 * radius + spacing
        }
    }
}
