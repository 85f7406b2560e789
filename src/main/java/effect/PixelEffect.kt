package effect

import app.callback.FloatListener
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter

/** Glitch effect: coarse pixels. Strength comes from the slider, 0..100. */
class PixelEffect : GPUImagePixelationFilter(), FloatListener {
    override fun onUpdate(v: Float) {
        setPixel(1f + v / 5f)
    }
}
