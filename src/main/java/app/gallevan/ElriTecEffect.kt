package app.gallevan

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import app.model.ColorGradient

sealed class ElriTecEffect {

    data class Color(val background: Bitmap, @JvmField @ColorInt val color: Int) : ElriTecEffect() {
        /** The background under the name the Java observers read (LiveDataObserver kind 1). */
        @JvmField val value: Bitmap = background
    }

    /** A colour gradient background (LiveDataObserver kinds 1 and 2): the rendered bitmap and the gradient's colours. */
    data class GradientColor(@JvmField val value: Bitmap, @JvmField val colors: List<Int>) : ElriTecEffect()

    /**
     * The photo itself as background (LiveDataObserver kind 1), with an optional overlay: a blur
     * (radius) or a filter (mosaic block size); a null overlay shows the plain photo.
     */
    data class Photo(@JvmField val image: Bitmap, @JvmField val overlay: Overlay?) : ElriTecEffect() {

        sealed class Overlay {

            data class Blur(@JvmField val value: Float = 12f) : Overlay()

            data class Filter(@JvmField val value: Float = 40f) : Overlay()

        }

    }

    data class GradientColors(val background: Bitmap, val gradientColors: ColorGradient) : ElriTecEffect()

    data class GradientImage(val background: Bitmap, val gradientPath: String) : ElriTecEffect() {
        /** The background under the name the Java observers read (LiveDataObserver kind 1). */
        @JvmField val value: Bitmap = background

        /** The gradient image, identified by its path (LiveDataObserver kind 2: gradient.getId()). */
        @JvmField val gradient: Gradient = Gradient(gradientPath)

        data class Gradient(val id: String)
    }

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
