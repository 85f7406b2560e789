package adjustfilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import ui.callback.FloatCallback

/** Progress 0..100 from the adjust slider; 50 leaves the picture unchanged. */
class BrightnessAdjust : GPUImageBrightnessFilter(), FloatCallback {
    override fun accept(value: Float) {
        setBrightness((value - 50f) / 100f)
    }
}
