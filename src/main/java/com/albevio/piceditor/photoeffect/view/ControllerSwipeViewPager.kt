/*
 * A ViewPager whose swiping can be switched off: while swipable is false, which is the default, it
 * neither intercepts nor handles touches, so pages change only through code.
 */
package com.albevio.piceditor.photoeffect.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ControllerSwipeViewPager : ViewPager {
    var swipable = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(event: MotionEvent) = if (swipable) {
        super.onInterceptTouchEvent(event)
    } else false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent) = if (swipable) {
        super.onTouchEvent(event)
    } else false
}
