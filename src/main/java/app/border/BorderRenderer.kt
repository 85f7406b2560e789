/*
 * Turns a background bitmap and an optional image effect into a Single of the rendered bitmap,
 * picking the renderer by effect type: filter and adjust effects go to the style renderer, and
 * blur effects go to the blur helper with the effect's radius.
 */
package app.border

import android.content.Context
import android.graphics.Bitmap
import app.blur.BlurEffect
import app.blur.RenderScriptBlur
import app.collage.util.CollageUtils
import app.editor.effects.ImageEffect
import app.photo.DefaultBitmapLoader
import core.AppContextHolder
import io.reactivex.Single

class BorderRenderer {

    val context: Context = AppContextHolder.context
    val bitmapLoader: BitmapLoader = DefaultBitmapLoader()
    val borderRenderer: BorderStyleRenderer = CollageUtils()
    val colorRenderer: BlurEffect = RenderScriptBlur()

    fun renderBorder(originalBackground: Bitmap, effect: ImageEffect?): Single<Bitmap> {
        val thisLogger = context
        return when (effect) {
            is ImageEffect.FilterEffect -> borderRenderer.renderFilter(
                thisLogger,
                originalBackground,
                effect
            )
            is ImageEffect.BlurEffect -> {
                colorRenderer.blur(originalBackground, effect.blurRadius)
            }
            is ImageEffect.AdjustEffect -> borderRenderer.renderAdjust(
                thisLogger,
                originalBackground,
                effect
            )
            else -> {
                // A null or any other effect emits the same bitmap object untouched, wrapped in a
                // lazy Single so it matches the other branches.
                Single.fromCallable<Bitmap> { originalBackground }
            }
        }
    }
}
