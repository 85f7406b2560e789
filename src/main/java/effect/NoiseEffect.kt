package effect

import app.callback.FloatListener
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter

/** Glitch effect: crushes the colours into coarse bands. Strength comes from the slider, 0..100. */
class NoiseEffect : GPUImagePosterizeFilter(), FloatListener {
    override fun onUpdate(v: Float) {
        setColorLevels((256 - (v * 2.5f).toInt()).coerceAtLeast(2))
    }
}
