package effect

import android.content.Context
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter

/**
 * The soft vignette that finishes some preset groups; it needs no texture, only the context.
 */
class ContextEffectFilter(context: Context) : GPUImageVignetteFilter()
