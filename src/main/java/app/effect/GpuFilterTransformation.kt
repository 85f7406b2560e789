/*
 * Glide bitmap transformation that draws a bitmap through a GPUImage filter chosen from an Effect.
 * transform resolves the filter through loadFilterSource and then runs it on a fresh GPUImage.
 * Caught failures, Effect kinds without a filter and null results all return the input bitmap
 * unchanged. The disk cache key comes from the effect's key only.
 */
package app.effect

import android.content.Context
import android.graphics.Bitmap
import app.model.Effect
import logging.Logger
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import filterlists.ColorLists
import filterlists.createFilter
import filterlists.loadFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import core.AppContextHolder
import java.security.MessageDigest
import jp.co.cyberagent.android.gpuimage.GPUImage

class GpuFilterTransformation(val filter: Effect) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val source: GPUImageFilter
        val context: Context
        try {
            // Only NormalEffect and GlitchEffect yield a filter; other kinds return null and the
            // bitmap passes through. Reading .value is what builds the filter, so errors from
            // building it land in the handlers below.
            source = loadFilterSource()?.value ?: return toTransform
            context = AppContextHolder.context
        } catch (e: Exception) {
            Logger.log("ERROR FILTER: $e")
            return toTransform
        } catch (e: OutOfMemoryError) {
            Logger.log("ERROR FILTER: $e")
            return toTransform
        }

        // Failures while rendering fall back to the untouched bitmap without logging
        val output = try {
            val gpuImage = GPUImage(context).apply {
                setImage(toTransform)
                setFilter(source)
            }

            val result = gpuImage.bitmapWithFilterApplied
            // Release the image held by GPUImage once the filtered bitmap has been read.
            gpuImage.deleteImage()
            // A null result is turned into a throw so the catch below maps it to the same
            // fallback.
            if (result == null) throw Exception()
            result

        } catch (e: Throwable) {
            null
        }
        return output ?: toTransform
    }

    private fun loadFilterSource(): Lazy<GPUImageFilter>? {
        return when (filter) {
            is Effect.NormalEffect -> ColorLists.loadFilter(
                AppContextHolder.context,
                filter.type,
                50
            )
            is Effect.GlitchEffect -> ColorLists.createFilter(
                AppContextHolder.context,
                filter.type,
                filter.adjustProgress
            )
            else -> null
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key covers only filter.key plus the suffix. Changing the suffix makes Glide
        // ignore all earlier disk-cached outputs.
        messageDigest.update((filter.key + "_1").toByteArray())
    }
}
