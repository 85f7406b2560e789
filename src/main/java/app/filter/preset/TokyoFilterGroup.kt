package app.filter.preset

import android.content.Context
import android.graphics.BitmapFactory
import com.allelix.foto.collagemaker.R
import filter.FilterGroup
import effect.ContextEffectFilter
import effect.LookupFilter

/**
 * Preset: Tokyo
 * Implementation note: group mixing a lookup and a [ContextEffectFilter].
 */
class TokyoFilterGroup(context: Context) : FilterGroup(null) {
    init {
        val lookupFilter = LookupFilter().apply {
            setBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.lookup_map_tokyo))
        }
        // This filter takes the context itself rather than a decoded bitmap.
        val contextEffectFilter = ContextEffectFilter(context)

        // The lookup goes in before the context effect.
        addFilter(lookupFilter)
        addFilter(contextEffectFilter)
    }

    /**
     * Only delegates, so it behaves exactly like the inherited prepare.
     */
    override fun prepare() {
        super.prepare()
    }
}
