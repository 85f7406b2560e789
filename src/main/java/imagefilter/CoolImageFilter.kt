package imagefilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

/** Cooler white balance. */
class CoolImageFilter : GPUImageWhiteBalanceFilter(3500f, 0f)
