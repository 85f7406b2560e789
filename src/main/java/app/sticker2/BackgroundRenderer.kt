/*
 * Builds and holds the paints for a text sticker's background box: a fill paint whose shader
 * follows the kind of background fill, a stroke paint for its outline, and a corner radius taken
 * from the sticker size. updateShader sizes both gradient shaders to bounds3, so it must run again
 * whenever those bounds change.
 */
package app.sticker2

import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import decoder.BitmapDecoder
import color.ColorLists
import sticker.entity.FillColor

class BackgroundRenderer(val sticker: TextSticker) : EffectPainter() {
  val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = 0
    style = Paint.Style.FILL
  }

  val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
  }

  fun updateShader() {
    val fill = sticker.style.stateBackground.backgroundColor
    if (fill is FillColor.GradientImage) {
      fillPaint.apply {
        val bitmap = BitmapDecoder.instance.loadGradient(sticker.context, fill.gradientPath, -1, -1)
        shader = bitmap?.let { gradientBitmap ->
          BitmapShader(gradientBitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR).also {
            val matrix = Matrix()
            it.getLocalMatrix(matrix)
            // Scales the bitmap so that one tile covers bounds3; for example, 400x200 bounds over
            // a 100x100 bitmap give a scale of 4 by 2.
            matrix.setScale(
              sticker.bounds3.width() / gradientBitmap.width,
              sticker.bounds3.height() / gradientBitmap.height
            )
            it.setLocalMatrix(matrix)
          }
        }
      }
    } else if (fill is FillColor.Gradient) {
      fillPaint.apply {
        shader = ColorLists.createGradient(
          fill.angle,
          fill.colors,
          sticker.bounds3.width(),
          sticker.bounds3.height()
        )
      }
    } else {
      // Solid and other fills drop the shader, so the paint's plain color is drawn.
      fillPaint.shader = null
    }
  }

  /**
   * Always draws bounds3 with the renderer's fillPaint, so callers only choose the radius.
   */
  fun Canvas.drawRoundRect(renderer: BackgroundRenderer, radius: Float) {
    drawRoundRect(renderer.sticker.bounds3, radius, radius, renderer.fillPaint)
  }

  /**
   * The percent applies to half the shorter side: 50 percent on a 300x200 sticker gives
   * 50*200/2/100 = 50, and 100 percent rounds the short ends fully.
   */
  fun getCornerRadius(): Float {
    return (sticker.style.stateBackground.roundCornerPercent * Math.min(
      sticker.getWidth(),
      sticker.getHeight()
    ) / 2 / 100)
  }
}
