package adjustfilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import ui.callback.FloatCallback

/** Progress 0..100 from the adjust slider; 50 leaves the picture unchanged. */
class SharpenAdjust : GPUImageSharpenFilter(), FloatCallback {
    override fun accept(value: Float) {
        setSharpness((value - 50f) / 12.5f)
    }
}
