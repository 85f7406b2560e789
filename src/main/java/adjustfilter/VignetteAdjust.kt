package adjustfilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import ui.callback.FloatCallback

/** Progress 0..100 from the adjust slider; higher values darken more of the edges. */
class VignetteAdjust : GPUImageVignetteFilter(), FloatCallback {
    override fun accept(value: Float) {
        setVignetteStart(1f - value / 100f * 0.7f)
    }
}
