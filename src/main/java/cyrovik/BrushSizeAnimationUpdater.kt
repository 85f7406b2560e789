/*
 * Copies each animated value into brushAlpha and redraws the view; the animator must produce Int
 * values, or the cast throws.
 */
package cyrovik

import android.animation.ValueAnimator
import com.albevio.piceditor.photoeffect.view.alnoza.BrushSizeView

class BrushSizeAnimationUpdater(private val view: BrushSizeView): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.brushAlpha = animation.animatedValue as Int
        view.invalidate()
    }

}
