/*
 * Builds one adjustment filter on demand. Invoking it picks the filter class for its AdjustType,
 * passes the stored integer value to that filter as a float through FloatCallback.accept, and
 * returns the filter typed as Any.
 */
package app.adjust

import adjustfilter.BrightnessAdjust
import adjustfilter.ContrastAdjust
import adjustfilter.ExposureAdjust
import adjustfilter.FadeAdjust
import ui.callback.FloatCallback
import adjustfilter.GammaAdjust
import adjustfilter.HueAdjust
import adjustfilter.SaturationAdjust
import adjustfilter.SharpenAdjust
import adjustfilter.ShadowAdjust
import adjustfilter.TemperatureAdjust
import adjustfilter.VignetteAdjust

class AdjustFilterFactory(
    private val type: AdjustType,
    private val value: Int
) : Function0<Any> {

    /**
     * Each call creates a new filter instance. Because the when is exhaustive over AdjustType, a
     * new constant without a branch fails to compile. A value of 50 reaches the filter as 50.0f.
     */
    override fun invoke(): Any {
        val filter: FloatCallback = when (type) {
            AdjustType.BRIGHTNESS -> BrightnessAdjust()
            AdjustType.CONTRAST -> ContrastAdjust()
            AdjustType.HUE -> HueAdjust()
            AdjustType.SATURATION -> SaturationAdjust()
            AdjustType.FADE -> FadeAdjust()
            AdjustType.SHADOW -> ShadowAdjust()
            AdjustType.EXPOSURE -> ExposureAdjust()
            AdjustType.GAMMA -> GammaAdjust()
            AdjustType.TEMPERATURE -> TemperatureAdjust()
            AdjustType.VIGNETTE -> VignetteAdjust()
            AdjustType.SHARPEN -> SharpenAdjust()
        }
        filter.accept(value.toFloat())
        return filter
    }
}
