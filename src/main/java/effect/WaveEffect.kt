package effect

import app.callback.FloatListener
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter

/** Glitch effect: bulges the middle outward. Strength comes from the slider, 0..100. */
class WaveEffect : GPUImageBulgeDistortionFilter(), FloatListener {
    override fun onUpdate(v: Float) {
        setScale(v / 200f)
    }
}
