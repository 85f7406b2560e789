/*
 * Adds two helpers for RectF values: the length of the diagonal, and a 300 ms eased animation that
 * moves all four edges of an AnimatableRectF to a target's edges together, reporting the rectangle
 * on each frame.
 */
package app.crop.animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.RectF
import android.view.animation.AccelerateDecelerateInterpolator
import com.elvalia.croppylib.util.model.AnimatableRectF
import kotlin.math.hypot

fun RectF.getHypotenus(): Float {
    return hypot(height(), width())
}

fun AnimatableRectF.animateTo(
    target: AnimatableRectF,
    onUpdateCallback: (RectF) -> Unit
) {
    val animatorLeft = ObjectAnimator.ofFloat(
        this,
        "left",
        left, target.left
    )

    val animatorRight = ObjectAnimator.ofFloat(
        this,
        "right",
        right, target.right
    )

    val animatorTop = ObjectAnimator.ofFloat(
        this,
        "top",
        top, target.top
    )

    val animatorBottom = ObjectAnimator.ofFloat(
        this,
        "bottom",
        bottom, target.bottom
    )

    // Only the bottom animator reports updates; all four run in one set, so one callback per frame
    // suffices, and it gets this same mutated rectangle.
    animatorBottom.addUpdateListener { onUpdateCallback.invoke(this) }

    with(AnimatorSet()) {
        playTogether(animatorLeft, animatorRight, animatorTop, animatorBottom)
        interpolator = AccelerateDecelerateInterpolator()
        duration = 300
        start()
    }
}
