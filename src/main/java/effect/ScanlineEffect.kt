package effect

import app.callback.FloatListener
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter

/** Glitch effect: a halftone screen. Strength comes from the slider, 0..100. */
class ScanlineEffect : GPUImageHalftoneFilter(), FloatListener {
    override fun onUpdate(v: Float) {
        setFractionalWidthOfAPixel(0.005f + v / 5000f)
    }
}
