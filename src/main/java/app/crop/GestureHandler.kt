/*
 * Bundles three platform detectors: scale, scroll and double tap. Each detector has its own
 * listener, and all of them forward to one GestureListener under renamed callbacks. None of the
 * detectors gets events here, so the owner must pass each MotionEvent to every detector it wants
 * to fire. scrolled is only ever set to true here, so clearing it is up to callers.
 */
package app.crop

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

class GestureHandler(context: Context, val listener: GestureListener) {
    val scaleDetector: ScaleGestureDetector
    val scrollDetector: GestureDetector
    val doubleTapDetector: GestureDetector

    private val scrollListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            scrolled = true
            listener.onScroll2(distanceX, distanceY)
            // Returning true marks the scroll event as consumed.
            return true
        }
    }

    private val doubleTapListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            // The platform passes a non-null event.
            e.let { listener.onDoubleTap(it) }
            return true
        }
    }

    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            listener.onScale2(detector.scaleFactor,
                detector.focusX,
                detector.focusY)
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            super.onScaleEnd(detector)
            listener.onScaleEnd2()
        }
    }

    var scrolled = false

    /**
     * The listener properties above initialize before this block runs, so each detector gets a
     * listener that already exists.
     */
    init {
        scaleDetector = ScaleGestureDetector(context, scaleListener)
        scrollDetector = GestureDetector(context, scrollListener)
        doubleTapDetector = GestureDetector(context, doubleTapListener)
    }

    /**
     * onScroll2 receives GestureDetector's distances (previous minus current). onScale2 receives
     * the factor relative to the previous scale event and the gesture's focus point.
     */
    interface GestureListener {
        fun onScale2(scaleFactor: Float, pivotX:Float, pivotY:Float)

        fun onScroll2(distanceX: Float, distanceY: Float)

        fun onDoubleTap(event: MotionEvent)

        fun onScaleEnd2()
    }
}
