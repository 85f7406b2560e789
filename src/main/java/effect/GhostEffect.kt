package effect

import app.callback.FloatListener
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter

/** Glitch effect: fades the picture. Strength comes from the slider, 0..100. */
class GhostEffect : GPUImageOpacityFilter(), FloatListener {
    override fun onUpdate(v: Float) {
        setOpacity(1f - v / 200f)
    }
}
