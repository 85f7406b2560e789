package filterlists

import android.content.Context
import app.adjust.AssetFilterFactory
import app.adjust.EffectFilterFactory
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/** The glitch effect filter for the effect code [effect], set to [progress]. */
@Suppress("UNUSED_PARAMETER")
fun ColorLists.Companion.createFilter(context: Context, effect: Int, progress: Int): Lazy<GPUImageFilter>? {
    val factory = EffectFilterFactory(effect, progress)
    return lazy { factory.invoke() as GPUImageFilter }
}

/** The preset filter for the preset code [kind]; presets have no strength, [progress] is not used. */
@Suppress("UNUSED_PARAMETER")
fun ColorLists.Companion.loadFilter(context: Context, kind: Int, progress: Int): Lazy<GPUImageFilter>? {
    val factory = AssetFilterFactory(kind, context)
    return lazy { factory.invoke() as GPUImageFilter }
}
