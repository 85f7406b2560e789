package editor

import android.graphics.Bitmap

/**
 * What the fit screen's background currently shows: the photo itself with an optional blur or
 * mosaic, a plain colour, or a loading marker while a background is prepared.
 */
sealed class EffectContext {
    data class Image(val background: Bitmap?, val effect: Effect?) : EffectContext() {
        sealed class Effect {
            /** [blurRadius] 1..25. */
            data class BlurEffect(val blurRadius: Float = 12f) : Effect()

            /** [pixelSize] block size 1..100. */
            data class MosaicEffect(val pixelSize: Float = 40f) : Effect()
        }
    }

    data class Color(val color: Int) : EffectContext()

    data class Loading(val loading: Boolean) : EffectContext()
}
