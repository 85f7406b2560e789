package effect

import app.callback.FloatListener
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter

/** Glitch effect: washes the picture out. Strength comes from the slider, 0..100. */
class FlashEffect : GPUImageBrightnessFilter(), FloatListener {
    override fun onUpdate(v: Float) {
        setBrightness(v / 200f)
    }
}
