package effect

import app.callback.FloatListener
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter

/** Glitch effect: draws cross-hatched stripes. Strength comes from the slider, 0..100. */
class StripeEffect : GPUImageCrosshatchFilter(), FloatListener {
    override fun onUpdate(v: Float) {
        setCrossHatchSpacing(0.01f + v / 2000f)
    }
}
