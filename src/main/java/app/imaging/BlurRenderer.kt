/*
 * Holds the RenderScript context, the blur intrinsic, and the bitmap and allocations that
 * BlurBitmapHelper sets and reuses between blurs; the context and script are created lazily on
 * first use.
 */
package app.imaging

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

class BlurRenderer(private val context: Context) {
    val renderScript: RenderScript by lazy { RenderScript.create(context) }
    val script: ScriptIntrinsicBlur by lazy {
        ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
    }
    var blurredBitmap: Bitmap? = null
    var blurInput: Allocation? = null
    var blurOutput: Allocation? = null
}
