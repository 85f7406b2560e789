/*
 * Lets an implementation write only applyFilter and applyAdjust. The two BorderStyleRenderer
 * render methods forward to them with the same arguments and return their Single unchanged. A call
 * on either name therefore runs the same code.
 */
package app.border

import android.content.Context
import android.graphics.Bitmap
import app.editor.effects.ImageEffect
import io.reactivex.Single

/**
 * A [BorderStyleRenderer] whose implementations name the two renders applyFilter/applyAdjust.
 */
interface BorderEffectRenderer : BorderStyleRenderer {

    fun applyFilter(context: Context, originalBackground: Bitmap, stateFilter: ImageEffect.FilterEffect): Single<Bitmap>

    fun applyAdjust(context: Context, originalBackground: Bitmap, stateAdjust: ImageEffect.AdjustEffect): Single<Bitmap>

    /**
     * The base bitmap arrives as originalBackground. This layer adds no work, threading or
     * caching.
     */
    override fun renderFilter(context: Context, baseBitmap: Bitmap, filterEffect: ImageEffect.FilterEffect): Single<Bitmap> =
        applyFilter(context, baseBitmap, filterEffect)

    override fun renderAdjust(context: Context, baseBitmap: Bitmap, adjustEffect: ImageEffect.AdjustEffect): Single<Bitmap> =
        applyAdjust(context, baseBitmap, adjustEffect)
}
