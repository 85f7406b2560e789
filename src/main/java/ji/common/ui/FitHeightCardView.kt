/*
 * Measures the card as a square whose sides equal its height.
 */
package ji.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 * CardView that is as big as its height.
 */
class FitHeightCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring with the height spec for both sides keeps children consistent with the square
        // size that is forced next.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec)
        val height = measuredHeight
        setMeasuredDimension(height, height)
    }
}
