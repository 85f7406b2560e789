package slider.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

// Only clears the running flag; the views keep their animated positions.
class SlideResetListenerInline(private val slider: BarHandleSlider) : AnimatorListenerAdapter() {

    /**
     * Cancel also clears the flag, so a cancelled slide can start again.
     */
    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        slider.isRunning = false
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        slider.isRunning = false
    }
}
