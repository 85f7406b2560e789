/*
 * Supplies the lazy initializer that builds the four-byte-per-pixel blur intrinsic on the owner's
 * RenderScript context.
 */
package app.blur

import android.renderscript.Element
import android.renderscript.ScriptIntrinsicBlur

class BlurScriptProvider(val owner: RenderScriptBlur) : () -> ScriptIntrinsicBlur {
    override fun invoke(): ScriptIntrinsicBlur {
        return ScriptIntrinsicBlur
            .create(owner.getRenderScript(), Element.U8_4(owner.getRenderScript()))
    }
}
