/*
 * A CardView that is always square. It measures with the width spec for both sides, then forces
 * the height to match the width, so a view 300 px wide becomes 300×300.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class FitWidthCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        val width = measuredWidth
        setMeasuredDimension(width, width)
    }
}
