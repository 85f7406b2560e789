/*
 * Lazy initializer that creates the owner's RenderScript context from its context.
 */
package app.blur

import android.renderscript.RenderScript

class RenderScriptProvider(val owner: RenderScriptBlur) : () -> RenderScript {
    override fun invoke(): RenderScript {
        return RenderScript.create(owner.context)
    }
}
