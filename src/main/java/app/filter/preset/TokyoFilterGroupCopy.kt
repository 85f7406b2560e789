package app.filter.preset

import android.content.Context
import android.graphics.BitmapFactory
import com.allelix.foto.collagemaker.R
import filter.FilterGroup
import effect.ContextEffectFilter
import effect.LookupFilter

/**
 * Same filters as [TokyoFilterGroup], without the prepare override.
 */
class TokyoFilterGroupCopy(context: Context) : FilterGroup(null) {
    /**
     * Decodes the tokyo table separately from TokyoFilterGroup, so each instance holds its own
     * bitmap.
     */
    init {
        val lookupFilter = LookupFilter().apply {
            setBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.lookup_map_tokyo))
        }
        val contextEffectFilter = ContextEffectFilter(context)

        addFilter(lookupFilter)
        addFilter(contextEffectFilter)
    }
}
