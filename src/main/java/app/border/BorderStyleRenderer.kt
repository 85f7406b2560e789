package app.border

import android.content.Context
import android.graphics.Bitmap
import app.editor.effects.ImageEffect
import io.reactivex.Single

/**
 * Applies a filter or adjust effect to a base bitmap and returns a Single of the result.
 */
interface BorderStyleRenderer {

    fun renderFilter(
        context: Context,
        baseBitmap: Bitmap,
        filterEffect: ImageEffect.FilterEffect
    ): Single<Bitmap>

    fun renderAdjust(
        context: Context,
        baseBitmap: Bitmap,
        adjustEffect: ImageEffect.AdjustEffect
    ): Single<Bitmap>
}
