package effect

import app.callback.FloatListener
import jp.co.cyberagent.android.gpuimage.filter.GPUImageZoomBlurFilter

/** Glitch effect: blurs outward from the centre. Strength comes from the slider, 0..100. */
class ZoomEffect : GPUImageZoomBlurFilter(), FloatListener {
    override fun onUpdate(v: Float) {
        setBlurSize(v / 50f)
    }
}
