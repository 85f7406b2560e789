package effect

import app.callback.FloatListener
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter

/** Glitch effect: twists the middle around. Strength comes from the slider, 0..100. */
class SwirlEffect : GPUImageSwirlFilter(), FloatListener {
    override fun onUpdate(v: Float) {
        setAngle(v / 100f)
    }
}
