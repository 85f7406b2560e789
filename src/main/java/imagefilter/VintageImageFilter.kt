package imagefilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter

/** Faded, half-strength sepia. */
class VintageImageFilter : GPUImageSepiaToneFilter(0.5f)
