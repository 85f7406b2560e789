package effect

import app.callback.FloatListener
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter

/** Glitch effect: embossed edges. Strength comes from the slider, 0..100. */
class EchoEffect : GPUImageEmbossFilter(), FloatListener {
    override fun onUpdate(v: Float) {
        setIntensity(v / 50f)
    }
}
