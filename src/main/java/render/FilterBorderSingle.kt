package render

import android.content.Context
import android.graphics.Bitmap
import androidx.activity.e_2
import androidx.activity.f_2
import app.adjust.AssetFilterFactory
import app.editor.effects.ImageEffect
import filterlists.ColorLists
import filterlists.createFilter
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * Applies a filter effect to [originalBackground]. The effect id names a preset filter (its asset
 * path or key, as f_2 lists them), a glitch effect (its key, as e_2 lists them) or an adjust key;
 * an id that names none of them emits the bitmap as is.
 */
class FilterBorderSingle(
    private val stateFilter: ImageEffect.FilterEffect,
    private val originalBackground: Bitmap,
    private val context: Context
) : SingleOnSubscribe<Bitmap> {

    override fun subscribe(emitter: SingleEmitter<Bitmap>) {
        val id = stateFilter.effectId
        val preset = f_2.a().firstOrNull { f_2.d(it) == id || f_2.h(it) == id }
        val glitch = e_2.a().firstOrNull { e_2.c(it) == id }
        val filter: GPUImageFilter? = when {
            preset != null -> AssetFilterFactory(preset, context).invoke() as GPUImageFilter
            glitch != null -> ColorLists.createFilter(context, glitch, stateFilter.adjustProgress)?.value
            else -> ColorLists.createFilter(context, id, stateFilter.adjustProgress)?.value
        }
        emitter.onSuccess(GpuFilterApplier.apply(context, originalBackground, filter))
    }
}

/** Runs a GPUImage filter over a bitmap; a null filter or a failed render gives the input back. */
internal object GpuFilterApplier {
    fun apply(context: Context, bitmap: Bitmap, filter: GPUImageFilter?): Bitmap {
        if (filter == null) {
            return bitmap
        }
        val gpuImage = GPUImage(context)
        gpuImage.setImage(bitmap)
        gpuImage.setFilter(filter)
        val result: Bitmap? = gpuImage.bitmapWithFilterApplied
        gpuImage.deleteImage()
        return result ?: bitmap
    }
}
