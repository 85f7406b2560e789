package effect

import app.callback.FloatListener
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter

/** Glitch effect: brightens the picture in a pulse. Strength comes from the slider, 0..100. */
class PulseEffect : GPUImageExposureFilter(), FloatListener {
    override fun onUpdate(v: Float) {
        setExposure(v / 100f)
    }
}
