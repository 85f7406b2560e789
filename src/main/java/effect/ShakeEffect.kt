package effect

import app.callback.FloatListener
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter

/** Glitch effect: splits red from blue. Strength comes from the slider, 0..100. */
class ShakeEffect : GPUImageRGBFilter(), FloatListener {
    override fun onUpdate(v: Float) {
        setRed(1f + v / 200f); setBlue(1f - v / 200f)
    }
}
