package effect

import app.callback.FloatListener
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter

/** Glitch effect: a glass sphere in the middle. Strength comes from the slider, 0..100. */
class RippleEffect : GPUImageGlassSphereFilter(), FloatListener {
    override fun onUpdate(v: Float) {
        setRadius(0.1f + v / 250f)
    }
}
