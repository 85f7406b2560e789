package effect

import app.callback.FloatListener
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSphereRefractionFilter

/** Glitch effect: a refracting sphere. Strength comes from the slider, 0..100. */
class TwistEffect : GPUImageSphereRefractionFilter(), FloatListener {
    override fun onUpdate(v: Float) {
        setRadius(0.1f + v / 250f)
    }
}
