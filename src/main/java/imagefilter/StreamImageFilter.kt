package imagefilter

import java.io.InputStream
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter

/** Tone curve read from a Photoshop curve (.acv) stream. */
class StreamImageFilter : GPUImageToneCurveFilter() {
    fun load(input: InputStream) {
        input.use { setFromCurveFileInputStream(it) }
    }
}
