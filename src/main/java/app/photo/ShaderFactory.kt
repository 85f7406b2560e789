package app.photo

import android.graphics.BitmapShader
import android.graphics.Matrix
import android.graphics.Shader
import color.ColorLists
import decoder.BitmapDecoder
import sticker.entity.FillColor

/**
 * Shaders of the gradient fills, stretched over a box of the given size.
 */
object ShaderFactory {

    /** The gradient image mirrored and scaled to the box; null when it cannot be decoded. */
    @JvmStatic
    fun imageShader(state: FillColor.GradientImage, width: Float, height: Float): Shader? {
        val bitmap = BitmapDecoder.loadGradient(null, state.gradientPath, -1, -1) ?: return null
        return BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR).also {
            val matrix = Matrix()
            matrix.setScale(width / bitmap.width, height / bitmap.height)
            it.setLocalMatrix(matrix)
        }
    }

    /** A linear gradient of the coded colours at the coded angle. */
    @JvmStatic
    fun codeShader(state: FillColor.Gradient, width: Float, height: Float): Shader =
        ColorLists.createGradient(state.angle, state.colors, width, height)
}
