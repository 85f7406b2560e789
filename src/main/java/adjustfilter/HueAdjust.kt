package adjustfilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import ui.callback.FloatCallback

/** Progress 0..100 from the adjust slider; 0 leaves the picture unchanged. */
class HueAdjust : GPUImageHueFilter(), FloatCallback {
    override fun accept(value: Float) {
        setHue(value * 3.6f)
    }
}
