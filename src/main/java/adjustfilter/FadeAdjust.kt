package adjustfilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter
import ui.callback.FloatCallback

/** Progress 0..100 from the adjust slider; 50 leaves the picture unchanged. */
class FadeAdjust : GPUImageHazeFilter(), FloatCallback {
    override fun accept(value: Float) {
        setDistance((value - 50f) / 250f)
    }
}
