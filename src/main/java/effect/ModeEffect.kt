package effect

import app.callback.FloatListener
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSolarizeFilter

/**
 * Glitch effect with two modes: 0 solarizes the bright tones, 1 the dark ones. Strength comes
 * from the slider, 0..100.
 */
class ModeEffect(val mode: Int) : GPUImageSolarizeFilter(), FloatListener {
    override fun onUpdate(v: Float) {
        setThreshold(if (mode == 0) 1f - v / 100f else v / 100f)
    }
}
