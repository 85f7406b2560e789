/*
 * Turns a collage Background into a drawable for the collage backdrop. execute matches the
 * background's variant and builds the drawable. Most variants that make or decode a bitmap size it
 * to a square whose side is the screen width in pixels. A blur fill is wrapped as it is, and a
 * pattern tile is decoded at its own size. The drawable in the result is null when no bitmap is
 * available, a decode fails, or the variant is not one of the five handled.
 */
package app.collage4

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import color.ColorLists
import decoder.BitmapDecoder
import app.collage.data.Background

class CollageBackgroundUseCase(private val context: Context) {
    data class BackgroundResult(val drawable: Drawable?) {
        override fun toString(): String = "ResultData(drawable=$drawable)"
    }

    suspend fun execute(background: Background): BackgroundResult {
        return BackgroundResult(
                when (background) {
                    is Background.ColorFill -> ColorDrawable(background.color)
                    is Background.BlurFill -> {
                        // The blur fill carries a bitmap that is already prepared, so it is
                        // wrapped without any scaling; a fill without a bitmap yields a null
                        // drawable.
                        background.bitmap?.let { BitmapDrawable(context.resources, it) }
                    }
                    is Background.ImageFill -> {
                        // Width and height bounds are both the screen width, so a 1080-pixel-wide
                        // screen asks for roughly 1080x1080; a failed decode becomes a null
                        // drawable rather than an exception.
                        BitmapDecoder.decodeSampledBitmap(context,
                                background.image, context.resources.displayMetrics.widthPixels,
                                context.resources.displayMetrics.widthPixels)
                                ?.let { BitmapDrawable(context.resources, it) }
                    }
                    is Background.GradientColors -> {
                        // The gradient is painted into a new square bitmap, and the shader gets
                        // the same side length so the gradient spans the whole square.
                        val bitmap: Bitmap =
                                Bitmap.createBitmap(
                                        context.resources.displayMetrics.widthPixels,
                                        context.resources.displayMetrics.widthPixels, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                        paint.shader =
                                ColorLists.createGradientShader(background.angle, background.colors,
                                        context.resources.displayMetrics.widthPixels.toFloat(),
                                        context.resources.displayMetrics.widthPixels.toFloat())
                        // drawPaint floods the entire canvas with the shader, so no shape or
                        // bounds are needed.
                        canvas.drawPaint(paint)
                        BitmapDrawable(context.resources, bitmap)
                    }
                    is Background.GradientImage -> {
                        BitmapDecoder.decodeSampledBitmap(context,
                                background.image,
                                context.resources.displayMetrics.widthPixels,
                                context.resources.displayMetrics.widthPixels)
                                ?.let { BitmapDrawable(context.resources, it) }
                    }
                    is Background.PatternImage -> {
                        // The tile is decoded without sampling, so each repeat keeps the source
                        // image's own pixel size.
                        BitmapDecoder.decodeBitmap(context, background.image)
                                ?.let {
                                    val bitmap: Bitmap =
                                            Bitmap.createBitmap(
                                                    context.resources.displayMetrics.widthPixels,
                                                    context.resources.displayMetrics.widthPixels, Bitmap.Config.ARGB_8888)
                                    val canvas = Canvas(bitmap)
                                    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                                    paint.isDither = true
                                    // MIRROR tiling flips every other copy, so neighbouring tiles
                                    // meet at matching edges across the square.
                                    paint.shader = BitmapShader(it, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR)
                                    canvas.drawPaint(paint)
                                    BitmapDrawable(context.resources, bitmap)
                                }
                    }
                    else -> null
                })
    }
}
