package imagefilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

/** Warmer white balance. */
class WarmImageFilter : GPUImageWhiteBalanceFilter(6500f, 0f)
