/*
 * A two-child container that places the first child above a split line and the second child below
 * it. contentOffset is the height below the split. animateToHeight moves the split with a 300 ms
 * animator that sets the child bounds directly, while a posted runnable commits the new height to
 * the second child's layout params. onLayout then places both children from contentOffset. A new
 * request cancels any running animation and pending runnable, and detaching cancels them too.
 */
package com.albevio.piceditor.photoeffect.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ExpandableNavigationView : FrameLayout {

    companion object {
        /**
         * Moves the split to y = position without a layout pass. contentOffset becomes the height
         * below it: a view 1000 tall at position 600 gets an offset of 400.
         */
        private fun applyContentOffset(view: ExpandableNavigationView, position: Int) {
            view.contentOffset = view.measuredHeight - position
            val firstChild = view.getChildAt(0)
            val secondChild = view.getChildAt(1)
            firstChild.bottom = position
            secondChild.top = position
            secondChild.bottom = position + secondChild.measuredHeight
            view.onContentChangedListener?.onContentChanged()
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (isInEditMode) {
            // Gives the layout preview a 500 px bottom panel, applied on the first onLayout.
            pendingHeight = 500
        }
    }

    private var contentOffset = 0
    private var pendingHeight: Int? = null
    var onContentChangedListener: ContentChangedListener? = null
    private var heightAnimator: ValueAnimator? = null
    /**
     * The pending commit of a target height, carrying that height so a repeated request for it can
     * be ignored.
     */
    private var pendingRunnable: DelayedRunnable<Int>? = null


    abstract class DelayedRunnable<T>(val value: T): Runnable

    interface ContentChangedListener {
        fun onContentChanged()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        heightAnimator?.cancel()
        heightAnimator = null
        removeCallbacks(pendingRunnable)
        pendingRunnable = null
    }

    fun animateToHeight(
        height: Int, startDelay1: Long, startDelay2: Long
    ) {
        val getSecondChild = getChildAt(1)
        // A request is skipped when it matches the pending target or, with nothing pending, the
        // second child's current or requested height.
        if (pendingRunnable == null) {
            if (getSecondChild.height == height) return
            getSecondChild.layoutParams?.let { if (it.height == height) return }
        } else if (pendingRunnable!!.value == height) return

        heightAnimator?.cancel()
        heightAnimator = null
        removeCallbacks(pendingRunnable)
        pendingRunnable = null

        // Animating needs valid sizes; otherwise it waits for the next layout and retries once it
        // is done, since the listener removes itself.
        if (isLaidOut && !isLayoutRequested) {
            // Worked case: a view 1000 tall with offset 200 and target 400 gives initial 800 and
            // target 600. Because the panel grows, the params are committed at once and the
            // animator waits startDelay1. When the panel shrinks, the commit comes only after 300
            // ms and the animator waits startDelay2.
            val initialHeight = this.height - contentOffset
            val targetHeight = this.height - height
            val animateDelay = if (targetHeight > initialHeight) 300L else 0L
            pendingRunnable = object : DelayedRunnable<Int>(height) {
                override fun run() {
                    val layoutParams = getSecondChild.layoutParams
                    layoutParams.height = height
                    getSecondChild.layoutParams = layoutParams
                }
            }
            postDelayed(pendingRunnable, animateDelay)
            heightAnimator = ValueAnimator.ofInt(initialHeight, targetHeight)
            heightAnimator?.addUpdateListener {
                applyContentOffset(this, it.animatedValue as Int)
            }
            heightAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    heightAnimator = null
                }
            })
            heightAnimator?.duration = 300L
            heightAnimator?.startDelay = if (targetHeight > initialHeight) startDelay2 else startDelay1
            heightAnimator?.start()
        } else {
            addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // The listener removes itself and posts the retry, so the retry runs once,
                        // after the layout pass.
                        removeOnLayoutChangeListener(this)
                        post { animateToHeight(height, startDelay1, startDelay2) }
                    }
                }
            )
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val firstChild = getChildAt(0)
        val secondChild = getChildAt(1)

        val measuredWidth = right - left
        val measuredHeight = bottom - top

        // pendingHeight is used once, as the initial offset.
        pendingHeight?.let {
            contentOffset = it
            pendingHeight = null
        }

        // Needs at least two children: the first ends and the second starts at the height minus
        // the offset.
        val measuredHeightWithoutContentOffset = measuredHeight - contentOffset
        firstChild.layout(
            0, 0, measuredWidth, measuredHeightWithoutContentOffset
        )
        secondChild.layout(
            0,
            measuredHeightWithoutContentOffset,
            measuredWidth,
            measuredHeightWithoutContentOffset + secondChild.measuredHeight
        )
    }

    /** Resizes the content panel for a menu (same as [animateToHeight]). */
    fun updateMenu(height: Int, startDelay1: Long, startDelay2: Long) =
        animateToHeight(height, startDelay1, startDelay2)
}
