package adjustfilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import ui.callback.FloatCallback

/** Progress 0..100 from the adjust slider; 50 leaves the picture unchanged. */
class ExposureAdjust : GPUImageExposureFilter(), FloatCallback {
    override fun accept(value: Float) {
        setExposure((value - 50f) / 25f)
    }
}
