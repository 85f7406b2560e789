/*
 * Builds one ImageView per page of a ViewPager2 and keeps the dot at the pager's current position
 * showing the checked drawable. The gap is only applied when setupWithViewPager creates the dots,
 * so setIndicatorGap must be called before it. setIndicatorDrawable repaints at once, so it may be
 * called before or after.
 */
package com.allelix.foto.collagemaker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * Page dots for a ViewPager2: one image per page, the current page drawn with the checked
 * drawable, the others with the normal one.
 */
class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Start margin in pixels for every dot after the first; changing it later does not move dots
     * already built.
     */
    private var gap = 0
    private var normalRes = 0
    private var checkedRes = 0
    private var current = 0

    init {
        orientation = HORIZONTAL
    }

    fun setIndicatorGap(gapPx: Int) {
        gap = gapPx
    }

    fun setIndicatorDrawable(normal: Int, checked: Int) {
        normalRes = normal
        checkedRes = checked
        refresh()
    }

    fun setupWithViewPager(viewPager: ViewPager2) {
        val count = viewPager.adapter?.itemCount ?: 0
        removeAllViews()
        for (i in 0 until count) {
            val dot = ImageView(context)
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // With 3 pages and a gap of 8, the start margins are 0, 8 and 8.
            if (i > 0) params.marginStart = gap
            addView(dot, params)
        }
        // Seeds the checked dot from the pager, so a pager already on page 2 shows its third dot
        // checked.
        current = viewPager.currentItem
        refresh()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                current = position
                refresh()
            }
        })
    }

    private fun refresh() {
        for (i in 0 until childCount) {
            val res = if (i == current) checkedRes else normalRes
            // A resource of 0 means no drawable has been set yet, so the dot is left as it is
            // instead of being cleared.
            if (res != 0) (getChildAt(i) as ImageView).setImageResource(res)
        }
    }
}
