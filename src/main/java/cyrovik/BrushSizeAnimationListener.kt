/*
 * Ends a brush-size preview animation by clearing the view's drawing flag and restoring brushAlpha
 * to fully opaque 255; start, repeat and cancel are ignored.
 */
package cyrovik

import android.animation.Animator
import com.albevio.piceditor.photoeffect.view.alnoza.BrushSizeView

class BrushSizeAnimationListener(private val view: BrushSizeView): Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        view.drawing = false
        view.brushAlpha = 255
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
