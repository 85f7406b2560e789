package imagefilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter

/** Inverted colours. */
class InvertImageFilter : GPUImageColorInvertFilter()
