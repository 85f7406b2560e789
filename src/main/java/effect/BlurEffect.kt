package effect

import app.callback.FloatListener
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter

/** Glitch effect: a soft blur. Strength comes from the slider, 0..100. */
class BlurEffect : GPUImageGaussianBlurFilter(), FloatListener {
    override fun onUpdate(v: Float) {
        setBlurSize(v / 20f)
    }
}
