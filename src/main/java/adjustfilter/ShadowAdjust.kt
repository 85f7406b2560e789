package adjustfilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import ui.callback.FloatCallback

/** Progress 0..100 from the adjust slider; 0 leaves the picture unchanged. */
class ShadowAdjust : GPUImageHighlightShadowFilter(), FloatCallback {
    override fun accept(value: Float) {
        setShadows(value / 100f)
    }
}
