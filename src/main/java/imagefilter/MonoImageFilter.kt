package imagefilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter

/** Black and white. */
class MonoImageFilter : GPUImageGrayscaleFilter()
