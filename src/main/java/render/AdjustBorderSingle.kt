package render

import android.content.Context
import android.graphics.Bitmap
import app.editor.effects.ImageEffect
import filterlists.ColorLists
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup

/**
 * Applies every adjust filter of [stateAdjust] (key and progress) to [originalBackground] in one
 * filter group. Unknown keys are skipped; with none left the bitmap is emitted as is.
 */
class AdjustBorderSingle(
    private val stateAdjust: ImageEffect.AdjustEffect,
    private val originalBackground: Bitmap,
    private val context: Context
) : SingleOnSubscribe<Bitmap> {

    override fun subscribe(emitter: SingleEmitter<Bitmap>) {
        val filters: List<GPUImageFilter> = stateAdjust.listFilter.mapNotNull {
            ColorLists.createFilter(context, it.id, it.adjustProgress)?.value
        }
        val filter: GPUImageFilter? = when (filters.size) {
            0 -> null
            1 -> filters[0]
            else -> GPUImageFilterGroup(filters)
        }
        emitter.onSuccess(GpuFilterApplier.apply(context, originalBackground, filter))
    }
}
