package imagefilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter

/** Sepia tone. */
class SepiaImageFilter : GPUImageSepiaToneFilter()
