package adjustfilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import ui.callback.FloatCallback

/** Progress 0..100 from the adjust slider; 50 leaves the picture unchanged. */
class ContrastAdjust : GPUImageContrastFilter(), FloatCallback {
    override fun accept(value: Float) {
        setContrast(0.5f + value / 100f)
    }
}
