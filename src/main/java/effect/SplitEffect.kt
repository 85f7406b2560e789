package effect

import app.callback.FloatListener
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter

/** Glitch effect: pulls the green channel down. Strength comes from the slider, 0..100. */
class SplitEffect : GPUImageRGBFilter(), FloatListener {
    override fun onUpdate(v: Float) {
        setGreen(1f - v / 200f)
    }
}
