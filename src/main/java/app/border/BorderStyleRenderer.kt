package app.border

import android.content.Context
import android.graphics.Bitmap
import app.editor.effects.ImageEffect
import ym.l_2

/**
 * Applies a filter or adjust effect to a base bitmap and returns an l_2 of the result.
 */
interface BorderStyleRenderer {

    fun renderFilter(
        context: Context,
        baseBitmap: Bitmap,
        filterEffect: ImageEffect.FilterEffect
    ): l_2<Bitmap>

    fun renderAdjust(
        context: Context,
        baseBitmap: Bitmap,
        adjustEffect: ImageEffect.AdjustEffect
    ): l_2<Bitmap>
}
