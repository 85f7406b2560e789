/*
 * Blurs bitmaps with RenderScript's intrinsic blur. Provider objects create the RenderScript
 * context and the blur script lazily, on first access. blur builds nothing itself: it defers a
 * BlurTask through Single.fromCallable, which runs it on subscription.
 */
package app.blur

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import core.AppContextHolder
import io.reactivex.Single

class RenderScriptBlur : BlurEffect {
    val context: Context
    private val renderScript: Lazy<RenderScript>
    val blurScript: Lazy<ScriptIntrinsicBlur>
    var lastBackground: Bitmap? = null
    var inputAllocation: Allocation? = null
    var outputAllocation: Allocation? = null

    init {
        this.context = AppContextHolder.context
        this.renderScript = lazy(RenderScriptProvider(this))
        // The script provider calls getRenderScript, so the first read of blurScript also creates
        // the context.
        this.blurScript = lazy(BlurScriptProvider(this))
    }

    override fun blur(background: Bitmap, radius: Float): Single<Bitmap> {
        return Single.fromCallable(BlurTask(background, this, radius))
    }

    fun getRenderScript(): RenderScript {
        return renderScript.value
    }
}
