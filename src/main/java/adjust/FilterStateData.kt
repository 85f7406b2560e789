package adjust

import app.model.Effect.AdjustEffect
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * Pairs an adjust effect with its matching GPUImageFilter value.
 */
internal data class FilterStateData(
    val item: AdjustEffect,
    val filter: GPUImageFilter
)
