package imagefilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter

/** Monochrome tint blended with the picture. */
class BlendImageFilter : GPUImageMonochromeFilter(0.5f, floatArrayOf(0.6f, 0.45f, 0.3f, 1.0f))
