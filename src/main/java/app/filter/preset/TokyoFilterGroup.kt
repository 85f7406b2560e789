package app.filter.preset

import android.content.Context
import android.graphics.BitmapFactory
import com.allelix.foto.collagemaker.R
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import effect.ContextEffectFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter

/**
 * Preset: Tokyo
 * Implementation note: group mixing a lookup and a [ContextEffectFilter].
 */
class TokyoFilterGroup(context: Context) : GPUImageFilterGroup(null) {
    init {
        val lookupFilter = GPUImageLookupFilter().apply {
            setBitmap(BitmapFactory.decodeResource(context.resources, R.drawable.lookup_map_tokyo))
        }
        // This filter takes the context itself rather than a decoded bitmap.
        val contextEffectFilter = ContextEffectFilter(context)

        // The lookup goes in before the context effect.
        addFilter(lookupFilter)
        addFilter(contextEffectFilter)
    }

    /**
     * Only delegates, so it behaves exactly like the inherited onInit.
     */
    override fun onInit() {
        super.onInit()
    }
}
