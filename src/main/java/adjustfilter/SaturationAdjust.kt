package adjustfilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import ui.callback.FloatCallback

/** Progress 0..100 from the adjust slider; 50 leaves the picture unchanged. */
class SaturationAdjust : GPUImageSaturationFilter(), FloatCallback {
    override fun accept(value: Float) {
        setSaturation(value / 50f)
    }
}
