package filter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter

/**
 * Darkens the corners with the texture given to setBitmap (a dark-corner image), multiplied over
 * the picture.
 */
open class VignetteFilter : GPUImageMultiplyBlendFilter()
