package adjustfilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter
import ui.callback.FloatCallback

/** Progress 0..100 from the adjust slider; 50 leaves the picture unchanged. */
class GammaAdjust : GPUImageGammaFilter(), FloatCallback {
    override fun accept(value: Float) {
        setGamma(value.coerceAtLeast(1f) / 50f)
    }
}
