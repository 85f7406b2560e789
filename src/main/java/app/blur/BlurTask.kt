package app.blur

import android.graphics.Bitmap
import android.renderscript.Allocation
import java.util.concurrent.Callable

/**
 * Blurs [background] with the renderer's intrinsic blur script. The allocations are kept on the
 * renderer and rebuilt only when the background changes. The radius is clamped to the script's
 * range (0, 25]; 0 or less returns a plain copy.
 */
class BlurTask(
    private val background: Bitmap,
    private val renderer: RenderScriptBlur,
    private val radius: Float
) : Callable<Bitmap> {
    override fun call(): Bitmap {
        val output = background.copy(background.config ?: Bitmap.Config.ARGB_8888, true)
        if (radius <= 0f) return output
        synchronized(renderer) {
            val renderScript = renderer.getRenderScript()
            if (renderer.lastBackground !== background || renderer.inputAllocation == null) {
                renderer.inputAllocation?.destroy()
                renderer.outputAllocation?.destroy()
                renderer.inputAllocation = Allocation.createFromBitmap(renderScript, background)
                renderer.outputAllocation = Allocation.createTyped(renderScript, renderer.inputAllocation!!.type)
                renderer.lastBackground = background
            }
            val script = renderer.blurScript.value
            script.setRadius(radius.coerceIn(0.1f, 25f))
            script.setInput(renderer.inputAllocation)
            script.forEach(renderer.outputAllocation)
            renderer.outputAllocation!!.copyTo(output)
        }
        return output
    }
}
