/*
 * Builds a Tokyo filter group: a lookup from the tokyo lookup map runs first, then a
 * ContextEffectFilter created from the given context.
 */
package app.filter.preset

import android.content.Context
import android.graphics.BitmapFactory
import com.allelix.foto.collagemaker.R
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import effect.ContextEffectFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter

/**
 * Same filters as [TokyoFilterGroup], without the onInit override.
 */
class TokyoFilterGroupCopy(context: Context) : GPUImageFilterGroup(null) {
    init {
        val lookupFilter = GPUImageLookupFilter().apply {
            setBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.lookup_map_tokyo))
        }
        val contextEffectFilter = ContextEffectFilter(context)

        // Filters run in insertion order, so the effect works on the lookup's output.
        addFilter(lookupFilter)
        addFilter(contextEffectFilter)
    }
}
