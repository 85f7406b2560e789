/*
 * Builds the slide animation for a bar and its handle and moves both back afterwards. isRunning,
 * isImmediate and duration are shared state that the reset listeners and the builder read or
 * write.
 */
package slider.animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.util.StreamUtil

class BarHandleSlider(var bar: View, var handle: View, var startDelay: Long) {

    var animatorSet: AnimatorSet? = null
    var isRunning = false
    var isImmediate = false
    var duration = 300L

     /**
      * When bool is true, both views animate to translation 0; otherwise each moves by its own
      * width, read now, so an unmeasured view of width 0 stays put. Only that outward move waits
      * for startDelay, and in immediate mode the handle is not animated.
      */
     fun createSlideAnimator(bar: View, handle: View, bool: Boolean): AnimatorSet {
        val barTranslationX = ObjectAnimator.ofFloat(bar, View.TRANSLATION_X, if (bool) 0F else bar.width.toFloat())
        val animatorSet = AnimatorSet()

        if (isImmediate) {
            animatorSet.play(barTranslationX)
        } else {
            animatorSet.playTogether(barTranslationX, ObjectAnimator.ofFloat(handle, View.TRANSLATION_X, if (bool) 0F else handle.width.toFloat()))
        }
        animatorSet.duration = duration
        if (!bool) {
            animatorSet.startDelay = startDelay
        }
        return animatorSet
    }

     /**
      * The handle's animation is cleared only when not immediate, as in createSlideAnimator, but
      * both translations are zeroed either way.
      */
     fun resetPositions(bar: View, handle: View) {
        StreamUtil.clearAnimation(bar)

        if (!isImmediate) {
            StreamUtil.clearAnimation(handle)
        }

        bar.translationX = 0F
        handle.translationX = 0F
    }
}
