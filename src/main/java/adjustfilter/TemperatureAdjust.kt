package adjustfilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import ui.callback.FloatCallback

/** Progress 0..100 from the adjust slider; 0 leaves the picture unchanged. */
class TemperatureAdjust : GPUImageWhiteBalanceFilter(), FloatCallback {
    override fun accept(value: Float) {
        setTemperature(5000f + value * 20f)
    }
}
