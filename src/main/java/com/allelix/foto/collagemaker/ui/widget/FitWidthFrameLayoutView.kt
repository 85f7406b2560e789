package com.allelix.foto.collagemaker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A [FrameLayout] that enforces it's width to be always equal to the height,
 * and the height fills the width.
 */
class FitWidthFrameLayoutView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Passing the width spec for both axes makes children measure against a square; the result is
     * then forced to width by width, whatever height the parent offers.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure with the width spec for both dimensions
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)

        val width = measuredWidth
        // Make both same dimension
        setMeasuredDimension(width, width)
    }
}
