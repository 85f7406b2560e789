/*
 * On both cancel and end, runs the slider's resetPositions to return the bar and handle to
 * translation 0, then clears isRunning so a stopped slide leaves no offset.
 */
package slider.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class SlideResetListener(private val slider: BarHandleSlider) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        slider.resetPositions(slider.bar, slider.handle)
        slider.isRunning = false
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        slider.resetPositions(slider.bar, slider.handle)
        slider.isRunning = false
    }
}
