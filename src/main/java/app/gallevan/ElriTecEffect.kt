package app.gallevan

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import app.model.ColorGradient

sealed class ElriTecEffect {

    data class Color(val background: Bitmap, @ColorInt val color: Int) : ElriTecEffect()

    data class GradientColors(val background: Bitmap, val gradientColors: ColorGradient) : ElriTecEffect()

    data class GradientImage(val background: Bitmap, val gradientPath: String) : ElriTecEffect()

    /**
     * A null effect means neither mosaic nor blur is applied.
     */
    data class Image(
        val background: Bitmap,
        val effect: Effect?
    ) : ElriTecEffect() {

        sealed class Effect {

            /**
             * Defaults are a mosaic value of 40 and a blur radius of 12.
             */
            data class Mosaic(val pix: Float = 40f) : Effect()

            data class Blur(val blurRadius: Float = 12f) : Effect()

        }

    }

}
