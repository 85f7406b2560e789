/*
 * Builds the Instant preset as a two-step GPUImage filter group: a colour lookup from the instant
 * lookup map, then a VignetteFilter given the instant dark-corner bitmap.
 */
package app.filter.preset

import android.content.Context
import android.graphics.BitmapFactory
import com.allelix.foto.collagemaker.R
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import filter.VignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter

/**
 * Preset: Instant
 * Implementation note: group mixing a lookup and a vignette.
 */
class InstantVignetteGroup(context: Context) : GPUImageFilterGroup(null) {
    init {
        val lookupFilter = GPUImageLookupFilter().apply {
            setBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.lookup_map_instant))
        }
        val vignetteFilter = VignetteFilter().apply {
            setBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.instant_darkcorner))
        }

        // The group runs filters in the order they are added, so the vignette is applied to the
        // image after the lookup has graded it.
        addFilter(lookupFilter)
        addFilter(vignetteFilter)
    }
}
