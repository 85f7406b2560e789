package effect

import app.callback.FloatListener
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter

/** Glitch effect: an oil-paint smear. Strength comes from the slider, 0..100. */
class PrismEffect : GPUImageKuwaharaFilter(), FloatListener {
    override fun onUpdate(v: Float) {
        setRadius(1 + (v / 20f).toInt())
    }
}
