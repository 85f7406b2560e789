package filterlists

import android.content.Context
import app.adjust.AdjustFilterFactory
import app.adjust.AdjustType
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * Builds the editor's GPU filters, each wrapped in a [Lazy] that creates it on first use. An
 * instance is the mapper token the filter lists hand around; the builders are reached as
 * `ColorLists.createFilter(...)` or `ColorLists.provider.createFilter(...)`. The preset and glitch
 * builders are in EffectFilters.kt (`import filterlists.loadFilter` / `filterlists.createFilter`).
 */
class ColorLists {

    companion object {
        @JvmField
        val provider: Companion = this

        /** The adjust filter whose key is [filterName], set to [progress]; null for an unknown key. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun createFilter(context: Context, filterName: String, progress: Int): Lazy<GPUImageFilter>? {
            val type = AdjustType.values().firstOrNull { it.key == filterName } ?: return null
            val factory = AdjustFilterFactory(type, progress)
            return lazy { factory.invoke() as GPUImageFilter }
        }
    }
}
